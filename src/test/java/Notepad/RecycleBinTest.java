package Notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class RecycleBinTest extends PhoneTest {

    private void delete(String entry) throws Exception {
        highlight(entry);
        press("Menu");
        select("Delete");
        assertEquals("  Do you want to delete \"" + entry + "\" ?", ((Alert) screen()).getString());
        press("Ok");
    }

    private void openRecycleBin() throws Exception {
        press("Menu");
        select("Recycle Bin");
    }

    @Test
    public void deletedNoteGoesToTheRecycleBinAndIsRestoredWithItsText() throws Exception {
        saveNote("Memo", "hello");
        delete("Memo");
        alert();
        assertEquals("", entries());
        openRecycleBin();
        assertEquals("Memo", entries());
        highlight("Memo");
        press("Menu");
        select("Restore");
        press("Back");
        press("Menu");
        select("Paste");
        alert();
        assertEquals("Memo", entries());
        select("Memo");
        assertEquals("hello", ((StringItem) item("")).getText());
    }

    @Test
    public void deleteIsForGoodWhenTheRecycleBinIsOffAndForEmptyFoldersOnly() throws Exception {
        select("Setting");
        select("Preferences");
        choose("Behaviour", 1, false);
        press("Ok");
        alert();
        saveNote("Memo", "hello");
        newFolder("Empty");
        newFolder("Full");
        saveNote("Inside", "x", "Full");
        select("[...]");
        delete("Memo");
        alert();
        delete("Empty");
        alert();
        delete("Full");
        assertEquals("Folder is not empty, please delete its content before!", alert());
        assertEquals("Full", entries());
        assertNull(FolderTest.id("NMemo"));
        assertNull(FolderTest.id("FEmpty"));
        openRecycleBin();
        assertEquals("", entries());
    }

    @Test
    public void emptyRecycleBinDeletesTheNotesAndSaysSo() throws Exception {
        saveNote("Memo", "hello");
        delete("Memo");
        alert();
        assertNotNull(FolderTest.id("NMemo"));
        openRecycleBin();
        press("Menu");
        select("Empty Recycle Bin");
        assertEquals("Recycle's empty!", alert());
        assertNull(FolderTest.id("NMemo"));
        press("Back");
        press("Menu");
        select("New folder");
        type("Enter name:", "");
        press("OK");
        assertEquals("The name can't be empty!", ((StringItem) item("")).getText());
    }
}
