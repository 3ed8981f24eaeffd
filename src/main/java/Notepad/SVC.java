/*
 * Shared constants and static helpers for the record-store notepad. Each folder, each note and the
 * settings live in separate RMS record stores named by an ID whose first character marks its kind.
 * The INDEX constants give record IDs inside those stores. The helpers compare IDs, walk the
 * parent chain, build IDs and timestamps from the current clock, and close or delete stores,
 * turning failures into false.
 */
package Notepad;

import java.util.Calendar;

import javax.microedition.rms.RecordStore;

class SVC {
    public static String ROOT_ID = "ROOT198203180500";
    public static String PARA_ID = "PARA198203180500";
    public static String RECYCLE_ID = "F_RECYCLE198203180500";
    public static String UP_STRING = "[...]";
    public static String RECYCLE_NAME = "Recycle";

    public static int SYSTEM_RECORD = 2;
    /**
     * Record IDs inside a folder or note store. Folders use only 1 and 2, and notes use all five.
     */
    public static int INDEX_PARENT_ID = 1;
    public static int INDEX_RECORD_NAME = 2;
    public static int INDEX_CONTENT = 3;
    public static int INDEX_CREATED = 4;
    public static int INDEX_MODIFIED = 5;

    /**
     * Record IDs inside the settings store. NUM_OF_PARA equals the highest of them.
     */
    public static int INDEX_PARA_LOGIN_PASSWORD = 1;
    public static int INDEX_PARA_FORLDER_ICON = 2;
    public static int INDEX_PARA_NOTE_ICON = 3;
    public static int INDEX_PARA_SET_PASSWORD = 4;
    public static int INDEX_PARA_PASSWORD_HINT = 5;
    public static int INDEX_PARA_VFontFace = 6;
    public static int INDEX_PARA_VFontStyle = 7;
    public static int INDEX_PARA_VFontSize = 8;
    public static int INDEX_PARA_ListWrap = 9;
    public static int INDEX_PARA_STARTUP_SHOWNEWNOTE = 10;
    public static int INDEX_PARA_SMS_ADDRESS = 11;
    public static int INDEX_PARA_ALWAYS_RECYCLE = 12;
    public static int NUM_OF_PARA = 12;
    
    /**
     * Consecutive codes from 0 to 8.
     */
    public static int NO_ACTION = 0;
    public static int CREATE_FOLDER = NO_ACTION + 1;
    public static int CREATE_NOTE = NO_ACTION + 2;
    public static int RENAME = NO_ACTION + 3;
    public static int DELETE = NO_ACTION + 4;
    public static int UPDATE = NO_ACTION + 5;
    public static int EDIT_NOTE = NO_ACTION + 6;
    public static int CUT = NO_ACTION + 7;
    public static int SETTING = NO_ACTION + 8;

    // Record-Store's Prefixes
    public static char PREFIX_FOLDER='F';
    public static char PREFIX_NOTE='N';

    /**
     * Returns true when id2 is id1 itself or one of its ancestors, or when either is null. For
     * example, with note A whose parent is folder B and B's parent ROOT, isSubFolder(A, ROOT)
     * reads B, then reads ROOT, which matches. Any store that fails to open gives false.
     */
    public static boolean isSubFolder(String id1, String id2) {
        RecordStore myRec = null;
        String vId = null;
        boolean res = false;

        if (id1 == null || id2 == null) {
            res = true;
        }
        else if (sIsEqual(id1, id2)) {
            res = true;
        } else {
            try {
                vId = id1;
                // The walk stops at ROOT_ID, so when id1 is the root and id2 differs, nothing is
                // read and the result is false.
                while (!sIsEqual(vId, ROOT_ID)) {
                    myRec = RecordStore.openRecordStore(vId, false);
                    vId = new String(myRec.getRecord(SVC.INDEX_PARENT_ID));
                    if (sIsEqual(vId, id2)) {
                        res = true;
                        break;
                    } else {
                        // Each store is closed before the next one is opened, so at most one is
                        // open. On break the store stays set, and finally closes it.
                        SVC.sReleaseRS(myRec);
                        myRec = null;
                    }
                }
            } catch (Exception ex) {
                res = false;
            }  catch (Throwable e) {
                res = false;
            } finally {
                SVC.sReleaseRS(myRec);
            }
        }
        return res;
    }

    /**
     * Only the first character is checked, so RECYCLE_ID counts as a folder. An empty id throws
     * StringIndexOutOfBoundsException.
     */
    public static boolean isFolder(String id) {
        return id.charAt(0)==PREFIX_FOLDER;
    }

    public static boolean isNote(String id) {
        return id.charAt(0)==PREFIX_NOTE;
    }

    public static boolean sIsEqual(String string1, String string2) {
        return string1.compareTo(string2) == 0;
    }

    /**
     * Close errors are swallowed. The result says only whether a store was passed, not whether
     * closing succeeded.
     */
    public static boolean sReleaseRS(RecordStore _rs) {
        if (_rs != null) {
            try {
                _rs.closeRecordStore();
            } catch (Exception ex) {
            }
        }
        return _rs != null;
    }

    /**
     * Builds a 14-digit yyyyMMddHHmmss stamp. Adding 100 and dropping the first digit pads each
     * part to two digits: a month index of 2 becomes 103, giving "03". IDs made in the same second
     * with the same name collide.
     */
    public static String sGetANewID() {
        Calendar c = Calendar.getInstance();
        String t;
        t = Integer.toString(c.get(Calendar.YEAR)) +
                Integer.toString(100 + c.get(Calendar.MONTH) + 1).substring(1) +
                Integer.toString(100 + c.get(Calendar.DATE)).substring(1) +
                Integer.toString(100 + c.get(Calendar.HOUR_OF_DAY)).substring(1) +
                Integer.toString(100 + c.get(Calendar.MINUTE)).substring(1) +
                Integer.toString(100 + c.get(Calendar.SECOND)).substring(1);
        return t;
    }

    public static String sGetDayName(int d) {
        switch (d) {
            case Calendar.SUNDAY:
                return "Sun";
            case Calendar.MONDAY:
                return "Mon";
            case Calendar.TUESDAY:
                return "Tue";
            case Calendar.WEDNESDAY:
                return "Wed";
            case Calendar.THURSDAY:
                return "Thu";
            case Calendar.FRIDAY:
                return "Fri";
            case Calendar.SATURDAY:
                return "Sat";
            default:
                return "";
        }
    }

    public static String sGetCurrentDateTimeString() {
        Calendar c = Calendar.getInstance();
        String pmam, t;
        if (c.get(Calendar.AM_PM) == Calendar.AM) {
            pmam = "AM";
        } else {
            pmam = "PM";
        }
        // Uses the 12-hour HOUR field without padding, so minute 5 appears as "5". A newline
        // separates the time from the day name and the day/month/year date.
        t = Integer.toString(c.get(Calendar.HOUR)) + ":" +
                Integer.toString(c.get(Calendar.MINUTE)) + " " +
                pmam + " " + "\n" +
                sGetDayName(c.get(Calendar.DAY_OF_WEEK)) + ", " +
                Integer.toString(c.get(Calendar.DATE)) + "/" +
                Integer.toString(c.get(Calendar.MONTH) + 1) + "/" +
                Integer.toString(c.get(Calendar.YEAR));
        return t;
    }

    /**
     * Any failure, whether the store is missing, still open or otherwise fails to delete, returns
     * false instead of throwing.
     */
    public static boolean sDeleteRecordStore(String recstoreName) {
        try {
            RecordStore.deleteRecordStore(recstoreName);
            return true;
       } catch (Exception ex) {
            return false;
       }
    }

}
