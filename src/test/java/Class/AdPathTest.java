package Class;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The ad path: a descriptor with IOF "No", through the ad stand-in at start and at exit.
 */
public class AdPathTest {

	@Test
	public void adPathStartsToMenuAndExitEndsMidlet() throws Exception {
		File jad = File.createTempFile("Game", ".jad");
		String text = new String(Files.readAllBytes(new File("target/Game.jad").toPath()), "UTF-8");
		// Works on a copy with IOF set to No, so target/Game.jad stays as other tests expect.
		Files.write(jad.toPath(), text.replace("IOF: Yes", "IOF: No").getBytes("UTF-8"));
		GameTest.start(jad.getPath());
		assertTrue(GameTest.sawLoading);
		// The ad path stores Yes under CheckADD.
		assertEquals("Yes", Configuration.Get("CheckADD"));
		// Item 5 is Exit. The test ends once the emulator's current MIDlet is no longer this one.
		MenuCanvas.selectedIndex = 5;
		GameTest.menu().keyPressed(-5);
		GameTest.await(() -> MIDletBridge.getCurrentMIDlet() != GameMidlet.midlet);
	}
}
