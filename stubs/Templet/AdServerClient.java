/*
 * Stand-in for the ad server's client, which is not rebuilt here: it answers
 * "false" (ads off) unless a test sets the answer.
 */
package Templet;

public final class AdServerClient {

	private static AdServerClient instance;
	static String answer = "false";

	public static AdServerClient getInstance() {
		if (instance == null) {
			instance = new AdServerClient();
		}
		return instance;
	}

	public String fetchAdStatus() {
		return answer;
	}
}
