/*
 * Tests the folder browser: the order of entries, the "[...]" entry that goes up a level, and new
 * folders. It also covers Cut then Paste of notes and folders, including the moves that Paste
 * refuses.
 */
package Notepad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FolderTest extends PhoneTest {

    private void cut(String entry) throws Exception {
        highlight(entry);
        menu("Cut");
    }

    @Test
    public void browsingListsFoldersBeforeNotesAndGoesUpAndDown() throws Exception {
        saveNote("Apple", "a");
        newFolder("Zoo");
        newFolder("Mid");
        // Folders come before notes, each group by name, so Mid precedes Zoo even though Mid was
        // made later.
        assertEquals("Mid,Zoo,Apple", entries());
        select("Zoo");
        // A new folder holds only the "[...]" entry, which leads back to the parent.
        assertEquals("[...]", entries());
        select("[...]");
        assertEquals("Mid,Zoo,Apple", entries());
        press("Back");
        assertEquals("Note XP", screen().getTitle());
    }

    @Test
    public void newFolderIsListedAndItsNameCannotBeUsedTwice() throws Exception {
        newFolder("Work");
        assertEquals("Work", entries());
        menu("New folder");
        type("Enter name:", "Work");
        press("OK");
        // A duplicate name keeps the input form up, with the warning as its unlabelled text.
        assertEquals("A iterm with the name you specified already exists. Specify a diffrent name to save!",
                text());
        type("Enter name:", "Home");
        // With no storage available, the same form shows the memory warning and nothing is
        // created.
        assertEquals("Can't save, the memory may be full!", okWithMemoryFull());
        press("Back");
        alert();
        assertEquals("Work", entries());
    }

    @Test
    public void cutAndPasteMovesANoteAndAFolder() throws Exception {
        newFolder("Box");
        newFolder("Work");
        saveNote("Memo", "hello");
        cut("Memo");
        select("Box");
        menu("Paste");
        assertEquals("", alert());
        assertEquals("[...],Memo", entries());
        select("[...]");
        cut("Work");
        select("Box");
        menu("Paste");
        alert();
        assertEquals("[...],Work,Memo", entries());
        select("[...]");
        assertEquals("Box", entries());
        // Record store IDs start with F or N plus the name. Both moved items now carry Box's ID as
        // their parent.
        assertEquals(id("FBox"), app.svc_getRecoredValue(id("NMemo"), SVC.INDEX_PARENT_ID));
        assertEquals(id("FBox"), app.svc_getRecoredValue(id("FWork"), SVC.INDEX_PARENT_ID));
    }

    @Test
    public void pasteRefusesAFolderIntoItsSubfolderAndANameTheTargetHolds() throws Exception {
        newFolder("Box");
        newFolder("Inner", "Box");
        saveNote("Memo", "hello", "Box");
        select("[...]");
        cut("Box");
        select("Box");
        select("Inner");
        menu("Paste");
        assertEquals("  The destination folder is a subfolder of the source folder! ", alert());
        press("Back");
        select("[...]");
        cut("Memo");
        // Memo already sits in this folder, so pasting it here meets its own name and is refused.
        menu("Paste");
        assertEquals("  Existed an iterm which is same name in that folder! Rename it before, please! ", alert());
        press("Back");
        // Both refusals moved nothing: Box still holds Inner and Memo.
        assertEquals("[...],Inner,Memo", entries());
    }
}
