/*
 * Holds the fixed joke texts in one package-level array. MainCanvas reads it once in its
 * constructor to build the numbered list rows, each cut down to the screen width, and to size the
 * list. EmailComposer's encode turns each exact space-bang-space inside a text into a line break;
 * a bang that is not surrounded by spaces is left as it is.
 */
package Templet;

/**
 * The jokes of the app; " ! " starts a new line.
 */
public final class JokeList {

	/**
	 * Position is the identity of a joke: entry 0 is shown as "1. ", and MainCanvas.open stores
	 * the chosen row in JokeMenuScreen.jokeIndex. Reordering entries therefore changes which text
	 * a row opens, and adding or removing entries changes the list length that up and down wrap
	 * around. Long entries, such as the picnic joke, are shown only as a truncated prefix in the
	 * list, and the whole string stays here. In "Impossible! ! Santa" only the second bang counts
	 * as a marker.
	 */
	static String[] jokes = {
			"Santa: Why are you writing so slowly? ! Banta: My little brother reads slowly, and this letter is for him.",
			"Banta bought a new fridge. Santa asked why he kept it in the garden. Banta: The shop said it keeps things cool outside too.",
			"Teacher: Santa, where is your homework? ! Santa: It ran away, madam. I wrote it on a kite.",
			"Santa put his watch in the bank locker. Banta asked why. Santa: I want to save some time.",
			"Banta: Why do you carry a ladder to school? ! Santa: Because I am going to high school.",
			"Santa called the airline: How long is the flight to Delhi? The lady said: Just a minute, sir. Santa said thank you and hung up.",
			"Banta climbed on the roof with his phone. Santa asked why. Banta: They told me to upgrade to a higher plan.",
			"Santa: I can jump higher than our house. ! Banta: Impossible! ! Santa: Houses cannot jump at all.",
			"Banta sat in front of the mirror with his eyes closed. Santa asked why. Banta: I want to see how I look when I sleep.",
			"Santa watered the garden in the rain. Banta laughed. Santa: Do not worry, I am holding an umbrella.",
			"Teacher: Banta, name two days that start with T. ! Banta: Today and Tomorrow, madam.",
			"Santa bought a book called How to Get Out of Bed Early. He is still waiting to read it in the afternoon.",
			"Banta took a ruler to bed. Santa asked why. Banta: I want to see how long I sleep.",
			"Santa: My new phone is waterproof. ! Banta: Then why is it in a bag of rice? ! Santa: It forgot.",
			"Banta threw the clock out of the window. Santa: Why? Banta: I wanted to see time fly.",
			"Santa wrote a letter to himself. Banta asked what it said. Santa: How do I know? I will get it only tomorrow.",
			"Teacher: Santa, what is the capital of India? ! Santa: I, madam. It is always a capital letter.",
			"Banta put sugar under his pillow. Santa asked why. Banta: I want sweet dreams tonight.",
			"Santa: Doctor, everyone ignores me. ! Doctor: Next, please.",
			"Banta was running around the bed. Santa asked why. Banta: I am trying to catch up on my sleep.",
			"Santa took a pencil to the bank. Banta asked why. Santa: They said to draw money.",
			"Banta: Why is your computer so cold? ! Santa: I left the Windows open.",
			"Santa went to a job interview. The manager asked: Can you type? Santa said: Yes, sir, I type with one finger but very fast.",
			"Banta planted coins in the garden. Santa asked why. Banta: Everyone says money does not grow on trees, so I am trying the ground.",
			"Santa: What do you call a fish with no eyes? ! Banta: No idea. ! Santa: A fsh.",
			"Santa and Banta went on a picnic to the hills. Banta packed the food, the water, the mats and even a small radio, while Santa packed only a big empty box. After walking for two hours they sat down under a tree and Banta asked what the box was for. Santa opened it with great pride and said: This is for carrying back all the fresh air. My doctor told me to get more of it, and I do not want to come up the hill every day. Banta thought for a moment and asked: Did you make holes in the box? Santa: Of course not, the air would escape.",
			"Banta kept his shoes in the fridge. Santa asked why. Banta: The shop said they are cool shoes.",
			"Santa: I lost my dog yesterday. ! Banta: Put an advert in the paper. ! Santa: What for? He cannot read.",
			"Banta opened the door of the car in the rain and took the umbrella in. Santa asked why. Banta: The car was getting wet.",
			"Santa passed his exams. Banta asked how. Santa: I wrote every answer twice, so the teacher could pick the right one." };
}
