package Notepad;

import javax.microedition.rms.RecordComparator;

// Orders a folder's records by their text: folder IDs ('F') before note IDs ('N'), each group by name.
class SortCompare implements RecordComparator {

    public int compare(byte[] rec1, byte[] rec2) {
        int res = new String(rec1).compareTo(new String(rec2));
        if (res < 0) {
            return RecordComparator.PRECEDES;
        } else if (res > 0) {
            return RecordComparator.FOLLOWS;
        }
        return RecordComparator.EQUIVALENT;
    }
}
