package Notepad;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.util.MemoryRecordStoreManager;
import org.microemu.util.RecordStoreImpl;

/**
 * Starts Note XP headless in MicroEmulator, with new record stores in memory, as the host starts it,
 * and works its screens as a user does: the commands and list entries that a screen shows.
 */
public abstract class PhoneTest {
    protected NoteManager app;

    @Before
    public void start() throws Exception {
        // The system class loader makes the MIDlet's class the same one this code casts to
        // NoteManager; the jad comes from the midlet.manifest property.
        Headless.main(new String[] {"--usesystemclassloader", "--propertiesjad",
                System.getProperty("midlet.manifest"), "Notepad.NoteManager"});
        app = (NoteManager) MIDletBridge.getCurrentMIDlet();
        passSplash();
    }

    /** Starts Note XP again over the same record stores: a new MIDlet, then startApp. */
    protected void restart() throws Exception {
        // The emulator's record store manager is left as it was, so the new MIDlet sees the stores
        // of the one before.
        app = new NoteManager();
        app.startApp();
        passSplash();
    }

    /** Presses OK with the phone's memory full (the record stores that exist still open, a new one
     *  takes no record), then frees it; the warning of the form that is up. */
    protected String okWithMemoryFull() throws Exception {
        final RecordStoreManager stores = MIDletBridge.getRecordStoreManager();
        Common phone = (Common) MIDletBridge.getMicroEmulator();
        // Stores that exist still open from the real manager; a store that does not exist is made
        // in this throwaway manager, and no store has room for a record.
        phone.setRecordStoreManager(new MemoryRecordStoreManager() {
            public RecordStore openRecordStore(String name, boolean create) throws RecordStoreNotFoundException {
                try {
                    // create is false so that a missing store throws here and falls to the
                    // throwaway manager instead of being made in the real one.
                    return stores.openRecordStore(name, false);
                } catch (RecordStoreException e) {
                    return super.openRecordStore(name, create);
                }
            }

            public int getSizeAvailable(RecordStoreImpl store) {
                return 0;
            }
        });
        try {
            press("OK");
        } finally {
            // Restored in finally, so a failing press cannot leave the memory full for the rest of
            // the test.
            phone.setRecordStoreManager(stores);
        }
        return text();
    }

    private void passSplash() throws Exception {
        // Waits at most 40 × 50 ms = 2 s for the splash alert to go.
        for (int i = 0; i < 40 && screen() instanceof Alert; i++) {
            Thread.sleep(50);
        }
    }

    /** The screen that is up, once the display has done what it was asked. */
    protected Displayable screen() throws Exception {
        final Object done = new Object();
        // The lock is held before callSerially, so the runnable cannot notify until wait has
        // released it, and no notify is lost.
        synchronized (done) {
            // callSerially runs after the display events queued before it; once it has run,
            // getCurrent shows the screen the last action asked for.
            app.getDisplay().callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            // The wait gives up after 2 s, and the screen that is up then is returned.
            done.wait(2000);
        }
        return app.getDisplay().getCurrent();
    }

    private static Object call(Object target, String name) throws Exception {
        // The lookup is on Displayable.class, where getCommands and getCommandListener are
        // declared, whatever the target's subclass; setAccessible reaches them when they are not
        // public.
        Method m = Displayable.class.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(target);
    }

    /** Presses the command with this label on the screen that is up ("Done" closes an alert). */
    protected void press(String label) throws Exception {
        Displayable d = screen();
        Vector commands = (Vector) call(d, "getCommands");
        // An alert with no commands of its own still closes by its dismiss command, so "Done" can
        // be pressed there.
        if (d instanceof Alert && commands.isEmpty()) {
            commands.add(Alert.DISMISS_COMMAND);
        }
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.get(i);
            // The label must match exactly; the first match wins.
            if (c.getLabel().equals(label)) {
                ((CommandListener) call(d, "getCommandListener")).commandAction(c, d);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + d.getTitle());
    }

    /** Moves the highlight of the list that is up to the entry with this text. */
    protected List highlight(String entry) throws Exception {
        List list = (List) screen();
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(entry)) {
                list.setSelectedIndex(i, true);
                return list;
            }
        }
        throw new AssertionError("no entry " + entry + " in " + entries());
    }

    /** Selects the entry with this text in the list that is up. */
    protected void select(String entry) throws Exception {
        // A list selection reaches the listener as SELECT_COMMAND, as for an implicit list.
        List list = highlight(entry);
        ((CommandListener) call(list, "getCommandListener")).commandAction(List.SELECT_COMMAND, list);
    }

    protected String entries() throws Exception {
        List list = (List) screen();
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            // Comma-separated; an empty list gives "".
            s.append(i == 0 ? "" : ",").append(list.getString(i));
        }
        return s.toString();
    }

    protected Item item(String label) throws Exception {
        Form form = (Form) screen();
        for (int i = 0; i < form.size(); i++) {
            // Called on label, so items with no label do not throw.
            if (label.equals(form.get(i).getLabel())) {
                return form.get(i);
            }
        }
        throw new AssertionError("no item " + label);
    }

    /** The text of the form's unlabelled string: the viewer's note, the input form's warning. */
    protected String text() throws Exception {
        return ((StringItem) item("")).getText();
    }

    /** Opens the screen's Menu and selects this entry. */
    protected void menu(String entry) throws Exception {
        press("Menu");
        select(entry);
    }

    /** Types text into the note editor, or into the form's field with this label. */
    protected void type(String label, String text) throws Exception {
        Displayable d = screen();
        // The note editor is a TextBox with no fields, so the label is not used and callers pass
        // null.
        if (d instanceof TextBox) {
            ((TextBox) d).setString(text);
        } else {
            ((TextField) item(label)).setString(text);
        }
    }

    /**
     * On an exclusive group, true moves the choice to this index; on a multiple group, true or
     * false sets this one box.
     */
    protected void choose(String label, int index, boolean selected) throws Exception {
        ((ChoiceGroup) item(label)).setSelectedIndex(index, selected);
    }

    /** The text of the alert that is up; the alert is closed. */
    protected String alert() throws Exception {
        Displayable d = screen();
        assertTrue("an alert is up, not " + d, d instanceof Alert);
        String text = ((Alert) d).getString();
        // Dismisses through press, which also covers an alert with no commands.
        press(Alert.DISMISS_COMMAND.getLabel());
        return text;
    }

    /** Note Manager → the folder's path → Menu → New note → text → Menu → Save → name → OK. */
    protected void saveNote(String name, String text, String... folders) throws Exception {
        open(folders);
        menu("New note");
        type(null, text);
        menu("Save");
        type("Enter name:", name);
        press("OK");
        alert();
    }

    protected void newFolder(String name, String... folders) throws Exception {
        open(folders);
        menu("New folder");
        type("Enter name:", name);
        press("OK");
        alert();
    }

    /** From the main menu: Setting, then this page. */
    protected void page(String name) throws Exception {
        select("Setting");
        select(name);
    }

    /** The ID of the one record store whose name starts with this prefix. */
    protected static String id(String prefix) throws Exception {
        String[] stores = RecordStore.listRecordStores();
        for (int i = 0; i < stores.length; i++) {
            if (stores[i].startsWith(prefix)) {
                return stores[i];
            }
        }
        // Null when no store has the prefix; if several have it, the first in listRecordStores
        // order is returned.
        return null;
    }

    /** From the main menu: Note Manager, then each folder of the path in turn. */
    protected void open(String... folders) throws Exception {
        // Backs out to the main menu first, so a path always starts from the top level.
        while (!"Note XP".equals(screen().getTitle())) {
            press("Back");
        }
        select("Note Manager");
        // An alert may come up before the list; it is dismissed so the list is up for the next
        // select.
        if (screen() instanceof Alert) {
            alert();
        }
        for (int i = 0; i < folders.length; i++) {
            select(folders[i]);
            if (screen() instanceof Alert) {
                alert();
            }
        }
    }
}
