/*
 * Creates, renames, moves and deletes folders, each kept as its own RMS record store. Record 1
 * holds the parent ID and record 2 the name. Every method closes its store through SVC.sReleaseRS
 * in a finally block, so the open count returned by openRecordStore is always balanced.
 */
package Notepad;

import javax.microedition.rms.RecordStore;

class Folder {
    FolderInfo model;
    
    public String AddNew(FolderInfo model) {
        RecordStore myRecChild = null;

        String newFolderID = null;
        byte[] arrBytes = null;
        try {
            // Create a new sub-folder
            newFolderID = SVC.PREFIX_FOLDER + model.Name + SVC.sGetANewID();
            myRecChild = RecordStore.openRecordStore(newFolderID, true);
            // Record 1: ParentID
            arrBytes = model.ParentID.getBytes();
            myRecChild.addRecord(arrBytes, 0, arrBytes.length);
            // Record 2: Name
            arrBytes = model.Name.getBytes();
            myRecChild.addRecord(arrBytes, 0, arrBytes.length);
        } catch (Exception ex) {
            newFolderID = null;
        }
        catch (Throwable e) {
            newFolderID = null;
        } finally {
            SVC.sReleaseRS(myRecChild);
        }

        return newFolderID;
    }

    public void UpdateBy(String folderID, FolderInfo model) {
        RecordStore myRec = null;
        byte[] arrBytes = null;
        try {
            myRec = RecordStore.openRecordStore(folderID, true);
            // A field is written only when it is not the empty-string literal, so one method
            // serves both rename and move. Errors are swallowed and the caller gets no signal.
            if (model.ParentID != "") {
                arrBytes=model.ParentID.getBytes();
                myRec.setRecord(SVC.INDEX_PARENT_ID, arrBytes,0, arrBytes.length);
            }
            if (model.Name != "") {
                arrBytes=model.Name.getBytes();
                myRec.setRecord(SVC.INDEX_RECORD_NAME, arrBytes,0, arrBytes.length);
            }
        } catch (Exception ex) {
        } finally {
            SVC.sReleaseRS(myRec);
        }


        return;
    }
    public boolean DeleteBy(String folderID) {
        return SVC.sDeleteRecordStore(folderID);
    }
}
