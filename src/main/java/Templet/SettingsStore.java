package Templet;

import javax.microedition.rms.RecordStore;

/**
 * Key/value settings kept in RMS: one record store a key, its value in the
 * first record.
 */
public final class SettingsStore {

	/**
	 * @return the value of the key, or "" when it was never written
	 */
	static String read(String key) {
		String value = "";
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			if (store.getNumRecords() > 0) {
				value = new String(store.getRecord(1));
			}
			store.closeRecordStore();
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Adds the first record of the key.
	 */
	static void writeInitial(String key, String value) {
		save(key, value, false);
	}

	/**
	 * Replaces the value of the key.
	 */
	static void write(String key, String value) {
		save(key, value, true);
	}

	private static void save(String key, String value, boolean replace) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			if (replace) {
				store.setRecord(1, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}
}
