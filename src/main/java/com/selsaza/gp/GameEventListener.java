/*
 * Callbacks the game raises toward its host: restart, high score, data, power pack, game over,
 * sound, pause and sharing.
 */
package com.selsaza.gp;

public interface GameEventListener {
	public void StartAgain();
	public void SetHighScore(int highscore);
	public void GetData();
	public void CheckPowerPack();
	public void GameOver();
	public void SetSound(int value);
	public void PauseGame();
	public void ShareScore(int score);
}
