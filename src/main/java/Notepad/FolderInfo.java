/*
 * Holds a folder's parent ID and name, both starting as empty strings.
 */
package Notepad;

class FolderInfo {
    String ParentID;
    String Name;

    public FolderInfo() {
        ParentID = "";
        Name = "";
    }
}
