/*
 * Tests Delete with and without the Recycle Bin. A deleted note keeps its record store while in
 * the bin, and Restore brings it back through Paste. Emptying the bin, or deleting while the bin
 * is off, removes the stores.
 */
package Notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class RecycleBinTest extends PhoneTest {

    private void delete(String entry) throws Exception {
        highlight(entry);
        menu("Delete");
        assertEquals("  Do you want to delete \"" + entry + "\" ?", ((Alert) screen()).getString());
        press("Ok");
    }

    @Test
    public void deletedNoteGoesToTheRecycleBinAndIsRestoredWithItsText() throws Exception {
        saveNote("Memo", "hello");
        delete("Memo");
        alert();
        assertEquals("", entries());
        menu("Recycle Bin");
        assertEquals("Memo", entries());
        highlight("Memo");
        // Restore does not put the note back by itself; only after Back does Paste in the folder
        // list it again.
        menu("Restore");
        press("Back");
        menu("Paste");
        alert();
        assertEquals("Memo", entries());
        select("Memo");
        assertEquals("hello", text());
    }

    @Test
    public void deleteIsForGoodWhenTheRecycleBinIsOffAndForEmptyFoldersOnly() throws Exception {
        page("Preferences");
        // Clearing Behaviour entry 1 turns the Recycle Bin off for later deletes.
        choose("Behaviour", 1, false);
        press("Ok");
        alert();
        saveNote("Memo", "hello");
        newFolder("Empty");
        newFolder("Full");
        saveNote("Inside", "x", "Full");
        // saveNote into Full leaves the Full list up, so the test goes up a level first.
        select("[...]");
        delete("Memo");
        alert();
        delete("Empty");
        alert();
        delete("Full");
        // A folder with content is refused, while the empty one is removed.
        assertEquals("Folder is not empty, please delete its content before!", alert());
        assertEquals("Full", entries());
        assertNull(id("NMemo"));
        assertNull(id("FEmpty"));
        menu("Recycle Bin");
        assertEquals("", entries());
    }

    @Test
    public void emptyRecycleBinDeletesTheNotesAndSaysSo() throws Exception {
        saveNote("Memo", "hello");
        delete("Memo");
        alert();
        // The bin keeps the note's record store until the bin is emptied.
        assertNotNull(id("NMemo"));
        menu("Recycle Bin");
        menu("Empty Recycle Bin");
        assertEquals("Recycle's empty!", alert());
        assertNull(id("NMemo"));
        press("Back");
        menu("New folder");
        type("Enter name:", "");
        press("OK");
        assertEquals("The name can't be empty!", text());
    }
}
