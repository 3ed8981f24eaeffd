/*
 * Holds the settings that Parameter loads and saves: icon names, password strings, an SMS address,
 * four int display values and two flags. Defaults are empty strings and zero, with
 * Always_SendTo_Recycle on.
 */
package Notepad;

class ParaInfo {
    String FolderIcon;
    String NoteIcon;
    String LoginPassword;
    String SetLoginPassword;
    String PasswordHint;
    String SMSAddress;
    int VFontFace;
    int VFontStyle;
    int VFontSize;
    int ListWrap;
    boolean Startup_ShowNewNote;
    boolean Always_SendTo_Recycle;

    public ParaInfo() {
        FolderIcon = "";
        NoteIcon = "";
        LoginPassword = "";
        SetLoginPassword = "";
        PasswordHint = "";
        SMSAddress="";
        VFontFace = 0;
        VFontStyle = 0;
        VFontSize = 0;
        ListWrap = 0;
        Startup_ShowNewNote=false;
        Always_SendTo_Recycle=true;
    }
}
