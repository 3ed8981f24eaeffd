package Notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class NoteTest extends PhoneTest {

    private String viewerText() throws Exception {
        return ((StringItem) ((Form) screen()).get(0)).getText();
    }

    private String warning() throws Exception {
        return ((StringItem) ((Form) screen()).get(1)).getText();
    }

    @Test
    public void newNoteIsSavedAndListedWithItsText() throws Exception {
        select("New note");
        type(null, "milk, eggs");
        press("Menu");
        select("Save");
        type("Enter name:", "Shopping");
        press("OK");
        assertEquals("          Saved ... ", alert());
        assertEquals("Shopping", entries());
    }

    @Test
    public void refusedNamesAreShownOnTheInputFormAndNothingIsSaved() throws Exception {
        saveNote("Shopping", "milk");
        press("Menu");
        select("New note");
        press("Menu");
        select("Save");
        String[] names = {"", "Recycle", "[...]", "Shopping"};
        String[] warnings = {"The name can't be empty!", "\nThis name is not allowed !!!",
            "\nThis name is not allowed !!!",
            "A iterm with the name you specified already exists. Specify a diffrent name to save!"};
        for (int i = 0; i < names.length; i++) {
            type("Enter name:", names[i]);
            press("OK");
            assertEquals(warnings[i], warning());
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
        assertEquals("milk, eggs", viewerText());
        press("Menu");
        select("Properties");
        String properties = viewerText();
        assertTrue(properties, properties.startsWith("\nSize:10 byte(s)\nCreated:"));
        assertTrue(properties, properties.contains("\nModified:"));
    }

    @Test
    public void editUpdatesTheNoteOrSavesItAsAnother() throws Exception {
        saveNote("Shopping", "milk");
        select("Shopping");
        press("Menu");
        select("Edit");
        assertEquals("milk", ((TextBox) screen()).getString());
        type(null, "milk, bread");
        press("Menu");
        select("Update");
        select("Shopping");
        assertEquals("milk, bread", viewerText());
        press("Menu");
        select("Edit");
        type(null, "tea");
        press("Menu");
        select("Save as");
        type("Enter name:", "Drinks");
        press("OK");
        alert();
        assertEquals("Drinks,Shopping", entries());
        select("Drinks");
        assertEquals("tea", viewerText());
        press("Back");
        select("Shopping");
        assertEquals("milk, bread", viewerText());
    }

    @Test
    public void renamingChangesOnlyTheNameOfAFolderOrANote() throws Exception {
        newFolder("Work");
        highlight("Work");
        press("Menu");
        select("Rename");
        type("Enter name:", "Jobs");
        press("OK");
        alert();
        assertEquals("Jobs", entries());
        saveNote("Shopping", "milk, eggs");
        saveNote("Ideas", "a longer idea");
        select("Ideas");
        press("Back");
        highlight("Shopping");
        press("Menu");
        select("Rename");
        type("Enter name:", "Groceries");
        press("OK");
        alert();
        assertEquals("Jobs,Ideas,Groceries", entries());
        select("Groceries");
        assertEquals("milk, eggs", viewerText());
    }
}
