/*
 * Loads the settings from one RMS record store when constructed, and writes them back on request.
 * Each ParaInfo field lives in its own record, at the ID given by an SVC.INDEX_PARA constant.
 * Numbers are stored as decimal text, and flags as "1" or "0". Constructing a Parameter always
 * reads the store, so its model reflects what was last saved, or the ParaInfo defaults if nothing
 * was.
 */
package Notepad;

import javax.microedition.rms.RecordStore;

class Parameter {
    ParaInfo model;

    public Parameter() {
        model = new ParaInfo();
        loadPara();
    }

    private void loadPara() {
        RecordStore myRec = null;
        String text = "";
        try {
            // Opened without create, so if the settings store does not exist yet this throws, the
            // outer catch swallows it, and every field keeps its ParaInfo default.
            myRec = RecordStore.openRecordStore(SVC.PARA_ID, false);

            // Each record is read in its own try, so a missing record only resets that one field
            // to a default and the rest still load.
            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_SET_PASSWORD));
            } catch (Exception ex) {
                text = "";
            }
            this.model.SetLoginPassword = text;

            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_LOGIN_PASSWORD));
            } catch (Exception ex) {
                text = "";
            }
            this.model.LoginPassword = text;

            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_PASSWORD_HINT));
            } catch (Exception ex) {
                text = "";
            }
            this.model.PasswordHint = text;

            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_FORLDER_ICON));
            } catch (Exception ex) {
                text = "";
            }
            this.model.FolderIcon = text;


            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_NOTE_ICON));
            } catch (Exception ex) {
                text = "";
            }
            this.model.NoteIcon = text;

            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_VFontFace));
            } catch (Exception ex) {
                text=Integer.toString(0);
            }
            // Integer.parseInt throws on non-numeric stored text. The outer catch then stops the
            // load there, and this field and every later one keep their constructor defaults.
            this.model.VFontFace = Integer.parseInt(text);

            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_VFontStyle));
            } catch (Exception ex) {
                text=Integer.toString(0);
            }
            this.model.VFontStyle = Integer.parseInt(text);

            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_VFontSize));
            } catch (Exception ex) {
                text=Integer.toString(0);
            }
            this.model.VFontSize = Integer.parseInt(text);

            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_ListWrap));
            } catch (Exception ex) {
                text=Integer.toString(0);   // default is 0
            }
            this.model.ListWrap = Integer.parseInt(text);

            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_STARTUP_SHOWNEWNOTE));
            } catch (Exception ex) {
                text = "0";	// default is false
            }
            // Any non-zero number counts as true, so "1" turns the flag on and "0" turns it off.
            this.model.Startup_ShowNewNote = Integer.parseInt(text) != 0;

            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_SMS_ADDRESS));
            } catch (Exception ex) {
                text = "";	// default is ""
            }
            this.model.SMSAddress=text;
            
            try {
                text = new String(myRec.getRecord(SVC.INDEX_PARA_ALWAYS_RECYCLE));
            } catch (Exception ex) {
                text = "1";	// default is true
            }
            this.model.Always_SendTo_Recycle = Integer.parseInt(text) != 0;

        } catch (Exception ex) {
        } finally {
            SVC.sReleaseRS(myRec);
        }
    }

    public boolean saveParameters() {
        boolean res = false;
        RecordStore myRec = null;
        try {
            // Records 1 to 9 must already exist, because setRecord throws for an unknown ID and
            // the outer catch then returns false.
            myRec = RecordStore.openRecordStore(SVC.PARA_ID, true);

            byte[] arr = this.model.FolderIcon.getBytes();
            myRec.setRecord(SVC.INDEX_PARA_FORLDER_ICON, arr, 0, arr.length);

            arr = this.model.NoteIcon.getBytes();
            myRec.setRecord(SVC.INDEX_PARA_NOTE_ICON, arr, 0, arr.length);

            arr = this.model.LoginPassword.getBytes();
            myRec.setRecord(SVC.INDEX_PARA_LOGIN_PASSWORD, arr, 0, arr.length);

            arr = this.model.SetLoginPassword.getBytes();
            myRec.setRecord(SVC.INDEX_PARA_SET_PASSWORD, arr, 0, arr.length);

            arr = this.model.PasswordHint.getBytes();
            myRec.setRecord(SVC.INDEX_PARA_PASSWORD_HINT, arr, 0, arr.length);

            arr = Integer.toString(this.model.VFontFace).getBytes();
            myRec.setRecord(SVC.INDEX_PARA_VFontFace, arr, 0, arr.length);

            arr = Integer.toString(this.model.VFontStyle).getBytes();
            myRec.setRecord(SVC.INDEX_PARA_VFontStyle, arr, 0, arr.length);

            arr = Integer.toString(this.model.VFontSize).getBytes();
            myRec.setRecord(SVC.INDEX_PARA_VFontSize, arr, 0, arr.length);

            arr = Integer.toString(this.model.ListWrap).getBytes();
            myRec.setRecord(SVC.INDEX_PARA_ListWrap, arr, 0, arr.length);

            // These records may not exist yet; add them if they are missing
            arr = Integer.toString(this.model.Startup_ShowNewNote?1:0).getBytes();
            // The fallback appends at the store's next record ID. That matches the index only when
            // the records before it exist. For example, with records 1 to 9 present, setRecord(10)
            // throws and addRecord creates record 10. The next two blocks then do the same for 11
            // and 12.
            try {
                myRec.setRecord(SVC.INDEX_PARA_STARTUP_SHOWNEWNOTE, arr, 0, arr.length);
            } catch (Exception ex) {
                myRec.addRecord(arr, 0, arr.length);
            }

            arr = this.model.SMSAddress.getBytes();
            try {
                myRec.setRecord(SVC.INDEX_PARA_SMS_ADDRESS, arr, 0, arr.length);
            } catch (Exception ex) {
                myRec.addRecord(arr, 0, arr.length);
            }

            arr = Integer.toString(this.model.Always_SendTo_Recycle?1:0).getBytes();
            try {
                myRec.setRecord(SVC.INDEX_PARA_ALWAYS_RECYCLE, arr, 0, arr.length);
            } catch (Exception ex) {
                myRec.addRecord(arr, 0, arr.length);
            }

            // Reached only if every write succeeded, so true means all twelve records were stored.
            res = true;
        } catch (Exception ex) {
            res = false;
        } catch (Throwable e) {
            res = false;
        } finally {
            SVC.sReleaseRS(myRec);
        }

        return res;

    }
}
