/*
 * Loads, creates, updates and deletes notes, each kept as its own RMS record store. Records 1 to 5
 * hold the parent ID, name, content, created time and modified time. The model field holds the
 * note last read by loadNoteData. AddNew and UpdateBy take a separate NoteInfo and never touch
 * that field.
 */
package Notepad;

import javax.microedition.rms.RecordStore;

class Note {
    NoteInfo model;

    public Note() {
        model = new NoteInfo();
    }

    public void setFromBytes(byte[] parentID, byte[] name, byte[] content, byte[] created, byte[] modified) {
        // RMS getRecord returns null for a zero-length record, so empty stored content becomes a
        // single space and an empty parent ID becomes "". A null name or date makes new String
        // throw, and loadNoteData catches that.
        if (content==null) {
            content=" ".getBytes();
        }
        if (parentID==null) {
            parentID=new byte[0];
        }
        this.set(new String(parentID), new String(name), new String(content), new String(created), new String(modified));
    }

    public void set(String parentID, String name, String content, String created, String modified) {
        this.model.ParentID = parentID;
        this.model.Name = name;
        this.model.Content = content;
        this.model.CreatedDate = created;
        this.model.ModifiedDate = modified;
    }

    public void loadNoteData(String rsName) {
        RecordStore myRec = null;
        try {
            // Open the Record List
            myRec = RecordStore.openRecordStore(rsName, false);
            // If the store is missing or any read throws, the exception is swallowed and model
            // keeps its earlier values.
            this.setFromBytes(myRec.getRecord(SVC.INDEX_PARENT_ID),
                    myRec.getRecord(SVC.INDEX_RECORD_NAME),
                    myRec.getRecord(SVC.INDEX_CONTENT),
                    myRec.getRecord(SVC.INDEX_CREATED),
                    myRec.getRecord(SVC.INDEX_MODIFIED));
        }
        catch (Exception ex) {
        } finally {
            SVC.sReleaseRS(myRec);
        }
    }

    public String AddNew(NoteInfo model) {
        RecordStore myRecChild = null;
        
        byte[] arrBytes = null;
        boolean res = false;
        String newNoteID = null;
        try {
            // Create a new note
            newNoteID = SVC.PREFIX_NOTE + model.Name + SVC.sGetANewID();
            String currentTime = SVC.sGetCurrentDateTimeString();

            // A freshly created store numbers its records from 1. This order of addRecord calls
            // therefore yields the IDs named by SVC's INDEX constants.
            myRecChild = RecordStore.openRecordStore(newNoteID, true);
            // Record 1: ParentID  
            arrBytes = model.ParentID.getBytes();
            myRecChild.addRecord(arrBytes, 0, arrBytes.length);
            // Record 2: Name
            arrBytes = model.Name.getBytes();
            myRecChild.addRecord(arrBytes, 0, arrBytes.length);
            // Record 3: Content
            if (model.Content=="" || model.Content==null) {
                model.Content=".";
            }
            arrBytes = model.Content.getBytes();
            myRecChild.addRecord(arrBytes, 0, arrBytes.length);
            // Record 4: Created 
            arrBytes = currentTime.getBytes();
            myRecChild.addRecord(arrBytes, 0, arrBytes.length);
            // Record 5: Modified
            arrBytes = currentTime.getBytes();
            myRecChild.addRecord(arrBytes, 0, arrBytes.length);

            res = true;
        } catch (Exception ex) {
            res = false;
        }
        catch (Throwable e) {
            res = false;
        } finally {
            SVC.sReleaseRS(myRecChild);
        }

        return res ? newNoteID : null;
    }

    public void UpdateBy(String noteID, NoteInfo model) {
        RecordStore myRecChild = null;
        byte[] arrBytes = null;
        try {
            String currentTime = SVC.sGetCurrentDateTimeString();
            myRecChild = RecordStore.openRecordStore(noteID, true);
            // Only fields that are not the empty-string literal are written. Modified is always
            // set to the current time, and Created is never changed.
            if (model.ParentID != "") {
            // Record 1: ParentID  
                arrBytes = model.ParentID.getBytes();
                myRecChild.setRecord(SVC.INDEX_PARENT_ID, arrBytes,0,arrBytes.length);
            }
            if (model.Name != "") {
                // Record 2: Name
                arrBytes = model.Name.getBytes();
                myRecChild.setRecord(SVC.INDEX_RECORD_NAME, arrBytes,0,arrBytes.length);
            }
            if (model.Content != "") {
                // Record 3: Content
                arrBytes = model.Content.getBytes();
                myRecChild.setRecord(SVC.INDEX_CONTENT, arrBytes,0,arrBytes.length);
                // Record 4 is not updated
            }
            // Record 5: Modified
            arrBytes = currentTime.getBytes();
            myRecChild.setRecord(SVC.INDEX_MODIFIED, arrBytes,0,arrBytes.length);
        } catch (Exception ex) {
        } finally {
            SVC.sReleaseRS(myRecChild);
        }


        return;
    }

    public boolean DeleteBy(String noteID) {
        // Deletion fails, and this returns false, if the store is missing or still open, since RMS
        // will not delete an open store.
        return SVC.sDeleteRecordStore(noteID);
    }
}
