/*
 * Tests notes from end to end: saving a new note, the names the save form refuses, and the viewer
 * with its properties. It also covers Edit with Update or Save as, and Rename.
 */
package Notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class NoteTest extends PhoneTest {

    @Test
    public void newNoteIsSavedAndListedWithItsText() throws Exception {
        select("New note");
        type(null, "milk, eggs");
        menu("Save");
        type("Enter name:", "Shopping");
        press("OK");
        assertEquals("          Saved ... ", alert());
        assertEquals("Shopping", entries());
        menu("New note");
        type(null, "bread");
        menu("Save");
        type("Enter name:", "Bakery");
        // When the store can't be written the save fails. Back returns to the editor with the text
        // intact, and Cancel drops it, so only Shopping is listed.
        assertEquals("Can't save, the memory may be full!", okWithMemoryFull());
        press("Back");
        assertEquals("bread", ((TextBox) screen()).getString());
        press("Cancel");
        alert();
        assertEquals("Shopping", entries());
    }

    @Test
    public void refusedNamesAreShownOnTheInputFormAndNothingIsSaved() throws Exception {
        saveNote("Shopping", "milk");
        menu("New note");
        menu("Save");
        // Each refused name leaves the form up with its warning, so the loop can type the next
        // name into the same field. names[i] pairs with warnings[i].
        String[] names = {"", "Recycle", "[...]", "Shopping"};
        String[] warnings = {"The name can't be empty!", "\nThis name is not allowed !!!",
            "\nThis name is not allowed !!!",
            "A iterm with the name you specified already exists. Specify a diffrent name to save!"};
        for (int i = 0; i < names.length; i++) {
            type("Enter name:", names[i]);
            press("OK");
            assertEquals(warnings[i], text());
        }
        press("Back");
        press("Cancel");
        alert();
        assertEquals("Shopping", entries());
    }

    @Test
    public void viewerShowsTheNoteAndPropertiesShowItsSizeAndDates() throws Exception {
        saveNote("Shopping", "milk, eggs");
        select("Shopping");
        assertEquals("Shopping", screen().getTitle());
        assertEquals("milk, eggs", text());
        menu("Properties");
        String properties = text();
        // The size counts the note's bytes: "milk, eggs" is 10 characters, so it shows 10 byte(s).
        assertTrue(properties, properties.startsWith("\nSize:10 byte(s)\nCreated:"));
        assertTrue(properties, properties.contains("\nModified:"));
    }

    @Test
    public void editUpdatesTheNoteOrSavesItAsAnother() throws Exception {
        saveNote("Shopping", "milk");
        select("Shopping");
        menu("Edit");
        assertEquals("milk", ((TextBox) screen()).getString());
        type(null, "milk, bread");
        // Update rewrites the note that was opened and keeps its name.
        menu("Update");
        select("Shopping");
        assertEquals("milk, bread", text());
        menu("Edit");
        type(null, "tea");
        // Save as makes a new note from the edited text and leaves Shopping as it was, which the
        // last assertion checks.
        menu("Save as");
        type("Enter name:", "Drinks");
        press("OK");
        alert();
        // Notes are listed by name, so Drinks precedes Shopping.
        assertEquals("Drinks,Shopping", entries());
        select("Drinks");
        assertEquals("tea", text());
        press("Back");
        select("Shopping");
        assertEquals("milk, bread", text());
    }

    @Test
    public void renamingChangesOnlyTheNameOfAFolderOrANote() throws Exception {
        newFolder("Work");
        highlight("Work");
        menu("Rename");
        type("Enter name:", "Jobs");
        press("OK");
        alert();
        assertEquals("Jobs", entries());
        saveNote("Shopping", "milk, eggs");
        saveNote("Ideas", "a longer idea");
        // Ideas is viewed last, yet the assertions show that Rename acts on the highlighted
        // Shopping.
        select("Ideas");
        press("Back");
        highlight("Shopping");
        menu("Rename");
        type("Enter name:", "Groceries");
        press("OK");
        alert();
        // The folder stays first, and the renamed note moves to its new place by name with its
        // text unchanged.
        assertEquals("Jobs,Ideas,Groceries", entries());
        select("Groceries");
        assertEquals("milk, eggs", text());
    }
}
