/*
 * Tests each Setting page: the values saved, read back through a new Parameter, and their effect
 * after restart() over the same record stores. It also checks the password that guards Note
 * Manager and Setting once it is set.
 */
package Notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class SettingsTest extends PhoneTest {

    /**
     * Turns on the password option, entry 0 of Security, then fills the three fields and presses
     * Ok.
     */
    private void setPassword(String password, String confirm, String hint) throws Exception {
        choose("Security", 0, true);
        type("Password", password);
        type("Confirm Password", confirm);
        type("Hint: ", hint);
        press("Ok");
    }

    @Test
    public void preferencesAreSavedAndANewNoteOpensAtTheNextStart() throws Exception {
        page("Preferences");
        // Entry 0 of Behaviour shows a new note at startup, and entry 1 sends deletes to the
        // Recycle Bin. The first is set and the second cleared.
        choose("Behaviour", 0, true);
        choose("Behaviour", 1, false);
        press("Ok");
        alert();
        Parameter saved = new Parameter();
        assertTrue(saved.model.Startup_ShowNewNote);
        assertFalse(saved.model.Always_SendTo_Recycle);
        restart();
        // With that option on, the next start opens the note editor rather than the main menu.
        assertTrue(screen() instanceof TextBox);
    }

    @Test
    public void communicationSavesTheSmsServiceAddress() throws Exception {
        page("Communication");
        type("SMS Service 's Address:", "5000");
        press("OK");
        alert();
        assertEquals("5000", new Parameter().model.SMSAddress);
    }

    @Test
    public void interfaceSavesTheIconSetsThatTheExplorerShows() throws Exception {
        page("Interface");
        // The chosen indexes are saved as icon set names: index 1 as xp for folders, and index 2
        // as the asserted name for notes.
        choose("Default folder icon", 1, true);
        choose("Default note icon", 2, true);
        press("Ok");
        alert();
        Parameter saved = new Parameter();
        assertEquals("xp", saved.model.FolderIcon);
        assertEquals("shapphire", saved.model.NoteIcon);
        press("Back");
        newFolder("Work");
        saveNote("Memo", "hello");
        assertEquals("Work,Memo", entries());
    }

    @Test
    public void securitySavesAMatchingPasswordAndRefusesOthers() throws Exception {
        page("Security");
        setPassword("", "", "");
        assertEquals("Can't set password is empty, please leave checkbox if you don't want password!", alert());
        setPassword("secret", "secrets", "");
        assertEquals("Confirm Password is not same with password!", alert());
        // After both refusals the password flag is still 0, so nothing was saved.
        assertEquals("0", new Parameter().model.SetLoginPassword);
        setPassword("secret", "secret", "my cat");
        alert();
        Parameter saved = new Parameter();
        assertEquals("1", saved.model.SetLoginPassword);
        assertEquals("secret", saved.model.LoginPassword);
        assertEquals("my cat", saved.model.PasswordHint);
    }

    @Test
    public void textSavesTheViewerFontAndTheListWrapAndShowsThemAtTheNextStart() throws Exception {
        page("Text");
        choose("Face", 1, true);
        choose("Style", 0, true);
        choose("Style", 1, true);
        choose("Size", 2, true);
        choose("Text Wrap (List)", 1, true);
        press("Ok");
        alert();
        restart();
        Parameter saved = new Parameter();
        // Face index 1 is saved as 32 and the two checked styles together as 3. Size index 2 is
        // saved as 16, and wrap entry 1 as TEXT_WRAP_OFF.
        assertEquals(32, saved.model.VFontFace);
        assertEquals(3, saved.model.VFontStyle);
        assertEquals(16, saved.model.VFontSize);
        assertEquals(List.TEXT_WRAP_OFF, saved.model.ListWrap);
        page("Text");
        // After the restart, the Text page shows the saved choices again.
        assertEquals(1, ((ChoiceGroup) item("Face")).getSelectedIndex());
        boolean[] style = new boolean[3];
        ((ChoiceGroup) item("Style")).getSelectedFlags(style);
        assertEquals("[true, true, false]", Arrays.toString(style));
        assertEquals(2, ((ChoiceGroup) item("Size")).getSelectedIndex());
        open();
        // The Note Manager list uses the saved wrap policy.
        assertEquals(List.TEXT_WRAP_OFF, ((List) screen()).getFitPolicy());
    }

    @Test
    public void loginGuardsNoteManagerAndSettingAfterARestart() throws Exception {
        page("Security");
        setPassword("secret", "secret", "my cat");
        alert();
        restart();
        // With a password set, Note Manager first shows a login form with the hint.
        select("Note Manager");
        assertEquals("my cat", ((StringItem) item("Hint: ")).getText());
        type("Password", "wrong");
        press("OK");
        // A wrong password keeps the form up with this message.
        assertEquals("\nInvalid password, try again:", text());
        type("Password", "secret");
        press("OK");
        alert();
        assertEquals("Note Manager", screen().getTitle());
        // The login lasts only until the restart: afterwards every Setting page asks again, and
        // Back leaves each one.
        restart();
        String[] pages = {"Preferences", "Communication", "Interface", "Security", "Text"};
        for (int i = 0; i < pages.length; i++) {
            page(pages[i]);
            assertEquals("my cat", ((StringItem) item("Hint: ")).getText());
            press("Back");
        }
        page("Text");
        type("Password", "secret");
        press("OK");
        assertEquals("Setting", screen().getTitle());
    }
}
