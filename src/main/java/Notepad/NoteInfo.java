/*
 * Holds one note's parent ID, name, dates and content, all starting as empty strings.
 */
package Notepad;

class NoteInfo {
    String ParentID;
    String Name;
    String CreatedDate;
    String ModifiedDate;
    String Content;

    public NoteInfo() {
        ParentID = "";
        Name = "";
        CreatedDate = "";
        ModifiedDate = "";
        Content = "";
    }
}
