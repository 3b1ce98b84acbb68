/*
 * Checks MainActivity's save.db on a fresh install: the shipped row, values that outlive a new
 * activity, a failed copy, a quoted id, and SaveHighScore keeping the larger score.
 */
package com.selsaza.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SavedDataTest {
	private MainActivity activity;

	@Before
	public void start() {
		activity = GameHost.start().get();
	}

	@Test
	public void getDataReadsTheShippedRow() {
		// Set opposite to the shipped row, so only a real read gives high score 0 and sound 1.
		Vars.HighScore = 5;
		Vars.SoundType = 0;
		activity.GetData();
		assertEquals(0, Vars.HighScore);
		assertEquals(1, Vars.SoundType);
	}

	@Test
	public void storedValuesGoToSaveDbAndSurviveARestart() {
		activity.SetHighScore(42);
		activity.SetSound(0);
		assertEquals("42", GameHost.stored("select score from highscore"));
		assertEquals("0", GameHost.stored("select sound from soundtype"));

		// A second activity over the same save.db acts as a restart; the fields are reset first,
		// so only GetData can bring back 42 and 0.
		MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
		Vars.HighScore = 0;
		Vars.SoundType = 1;
		restarted.GetData();
		assertEquals(42, Vars.HighScore);
		assertEquals(0, Vars.SoundType);
	}

	@Test
	public void aCopyThatFailsLeavesNoSaveFile() throws Exception {
		File folder = Files.createTempDirectory("full").toFile();
		File save = new File(folder, "save.db");
		// save.db links to /dev/full, where every write fails for lack of space, so transferDB's
		// copy fails and the link must be gone afterwards.
		Files.createSymbolicLink(save.toPath(), Paths.get("/dev/full"));
		new DBAdapter(activity, folder + "/").transferDB(save.getPath());
		assertFalse(Files.exists(save.toPath(), LinkOption.NOFOLLOW_LINKS));
	}

	@Test
	public void powerPackIdWithAQuoteIsStoredUnchanged() {
		// The single quote in the id must reach the table as is.
		activity.SetPowerPackOn("pack'1");
		assertEquals("pack'1", GameHost.stored("select paymentid from inapp"));
	}

	@Test
	public void saveHighScoreKeepsTheLargerScore() {
		Vars.HighScore = 10;
		Vars.Score = 4;
		BaseGame.SaveHighScore();
		assertEquals(10, Vars.HighScore);
		assertEquals("10", GameHost.stored("select score from highscore"));
		Vars.Score = 12;
		BaseGame.SaveHighScore();
		assertEquals(12, Vars.HighScore);
		assertEquals("12", GameHost.stored("select score from highscore"));
	}
}
