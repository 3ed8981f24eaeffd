/*
 * Tests a first start on empty record stores: the main menu, the settings and Recycle Bin stores
 * made at startup, the About alert, and Exit.
 */
package Notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest extends PhoneTest {

    @Test
    public void firstStartShowsTheMainMenuAndMakesTheSettingsAndRecycleBinStores() throws Exception {
        assertEquals("Note XP", screen().getTitle());
        assertEquals("New note,Note Manager,Setting,About,Exit", entries());
        java.util.List stores = Arrays.asList(RecordStore.listRecordStores());
        assertTrue(stores.contains(SVC.PARA_ID));
        assertTrue(stores.contains(SVC.RECYCLE_ID));
    }

    @Test
    public void aboutShowsTheSuiteNameVersionAndVendor() throws Exception {
        select("About");
        String about = ((Alert) screen()).getString();
        // The About text begins with lines for the suite's name, version and vendor.
        assertTrue(about, about.startsWith("Note XP\nVersion:1.0\nVendor:Example Corp.\n"));
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        select("Exit");
        // After Exit, the emulator's current MIDlet is no longer this one.
        assertNotSame(app, MIDletBridge.getCurrentMIDlet());
    }
}
