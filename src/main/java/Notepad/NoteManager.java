/*
 * Runs a MIDP note manager that keeps a tree of folders and notes in RMS record stores. It adds a
 * recycle bin, cut and paste, password login, settings pages, sending a note by SMS and loading
 * text from a URL. Each folder and the bin is a record store named by its ID, holding parent-ID
 * and name records at SVC.INDEX_PARENT_ID and SVC.INDEX_RECORD_NAME plus child IDs; the first
 * character of an ID gives the item's type. commandAction dispatches each command by source screen
 * to svc_ helpers, which rewrite stores and rebuild lists. Shared fields carry navigation, cut,
 * active-item and pending-alert state between those calls.
 */
package Notepad;

import Enhanced.SMSSender;
import Enhanced.io;

import java.io.IOException;
import java.util.Calendar;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * MIDlet that also listens for the commands of the screens it builds; one instance holds every UI
 * object and all navigation state.
 */
public class NoteManager
	extends MIDlet
	implements CommandListener {
	private List mainMenu;
	private List noteExplorer;
	private TextBox noteEditor;
	private Form inputForm;
	private TextField txtInput;
	private Command okSaveInput;
	private Command backFromInput;
	private Image iNew, iNotes, iBean1, iExit;
	private Alert about;
	private Command okNewNote, okNewFolder, okExit;
	private StringItem strWarning;
	private Command okSaveNote;
	private Command cancelCreateNote;
	private Command itermRename, itemDeleteIterm;
	private Alert confirm, alert_info;
	private Command okConfirm, cancelConfirm;
	private Form viewer;
	private StringItem strViewerContent;
	private Ticker nticker;
	private Command backViewerToList, backnoteExplorer, okSaveAs;
	private Command okMenuNote;
	private Command okAlert;
	private Command okBackToList;
	private Command itemCut;
	private Command itemPaste, okViewerMenu;
	private Image noteXP;
	private Alert splash;
	private Image imSet;
	private Command backSetting;
	private Command okSetting;
	private Form Login, URLInput, SMSForm;
	private TextField txtPwd, txtSMSNumber, txtPhoneNumber, txtURL;
	private Command backLogin;
	private Command okLogin;
	private StringItem stringLogin;
	private List noteExplorerMenu;
	private Command backExplorerMenu, okRecycleBack;
	private Command okOpenMenu;
	private List noteEditorMenu;
	private Command backEditorMenu;
	private Command okOpenEditorMenu;
	private Image cut;
	private Image paste;
	private Image delete;
	private Image rename;
	private Image newfolder;
	private Image isave;
	private Image isaveas;
	private Command okSecurityCommand;
	private StringItem strLoginHint;
	private ImageItem iSecurity;
	private Font fontBoldSmall;
	private Image iLock;
	private Font fontHead2;
	private List SettingMenu, recycleMenu;
	private Form Set_Interface, Set_Communication;
	private Form Set_Security;
	private Form Set_Font;
	private StringItem strInterface1;
	private ChoiceGroup folderIcons, noteIcons;
	private ChoiceGroup chkLoginSecurity;
	private TextField txtLoginPwd;
	private TextField txtConfirmLoginPwd;
	private TextField txtPwdHint;
	private Command okSetInterface;
	private Command okSetS;
	private Command okSetF;
	private Command backSetI, backSetCommunication;
	private Command backSetS;
	private Command backSetF;
	private Command backSet, okSetCommunication;
	private Command okShowpass;
	private Image iSec;
	private Image iSkin;
	private Image iFont;
	private ChoiceGroup choiceViewFace;
	private ChoiceGroup choiceListWrap;
	private StringItem stringItem1;
	private ChoiceGroup choiceViewStyle;
	private ChoiceGroup choiceViewSize;
	private Spacer spacer1;
	private List viewerMenu;
	private Form noteProperties;
	private StringItem sNoteInfo;
	private Command okNoteProperties;
	private Form Set_Preferences;
	private ChoiceGroup choiceStartup;
	private Command okSetPreferences;
	private Image iPref;
	private Command okSMSSend;
	private Command cancelSMSForm;
	private Image iEdit;
	private Image iProp;
	private Image iSMS;
	private Image iInternet;
	private Command okURLInput;
	private Command backURLInput;
	private Image iCommunication;
	private Image IRestore;
	private Image iEmpty;
	private Image iRecycle;
	/**
	 * Folder the cut item was taken from; paste removes the item's ID from this store's list.
	 */
	private String sourceID;
	/**
	 * ID of the item marked by Cut; list rebuilds draw it with the cut icon while currentAction is
	 * SVC.CUT, and an empty value means nothing is cut.
	 */
	private String cutID;
	/**
	 * Display name of the cut item, used to test for a name clash in the destination folder before
	 * pasting.
	 */
	private String cutName;
	private String viewingID; // current database ID
	/**
	 * ID that delete, rename and note updates act on; resolved from the selected row by
	 * svc_updateActiveIterm or set when a note is opened.
	 */
	private String activeID;
	private String activeName;
	/**
	 * Whether the explorer and settings may open without the login form; set by svc_Login at
	 * startup and on each login attempt.
	 */
	private boolean ISLOGIN;
	/**
	 * Index of the last folder row in noteExplorer: -1 at the root and 0 elsewhere (row 0 is the
	 * up entry), plus one per folder appended.
	 */
	private int lastFolder;
	/**
	 * Pending text for alert_info; svc_showAlertInfo copies it into the alert and clears it, and
	 * svc_nodeExplorer_Show picks the alert timeout by whether it is empty.
	 */
	private String alertMessage;
	/**
	 * Kind of the pending alert; chooses the icon in svc_showAlertInfo, and in the name-form flow
	 * a null value marks the returned text as a validation error.
	 */
	private AlertType alertType;
	/**
	 * Refines the icon choice for INFO alerts; reset to SVC.NO_ACTION after each alert.
	 */
	private int infoAlertType;
	/**
	 * Holds the note being viewed or edited; its model is replaced by a fresh NoteInfo when a new
	 * note is started.
	 */
	private Note myNote;
	/**
	 * Persistent settings; each settings page reads and writes its model and saveParameters stores
	 * it.
	 */
	private Parameter myParas;
	/**
	 * Mode linking multi-screen flows: what the name form is for, whether a cut is pending and
	 * what the confirm alert does. Successful operations reset it to SVC.NO_ACTION.
	 */
	private int currentAction;
	//----------- CONTAIN LAST DISPLAY -------//
	private Displayable myDisplay;
	/**
	 * Read after a successful login to return to the screen that asked for it.
	 */
	private byte RejectFrom; //--- 0: explorer 1: Setting

	/**
	 * All commands, stores and the first screen are set up here, before startApp runs.
	 */
	public NoteManager() {
		initialize();
	}

	/**
	 * Names of the selectable icon sets; each is spliced into getLabel(1) + name + getLabel(6) for
	 * folders (getLabel(2) for notes) when the Interface page lists previews.
	 */
	private static String[] ifolders = { "default", "xp", "shapphire" };
	private static String[] inotes = { "default", "xp", "shapphire" };

	/**
	 * Routes a command by the screen it came from. The explorer's select action is handled first
	 * and returns; the rest is one if/else chain on the source screen, then a test on the command
	 * or the selected row. The source is stored in myDisplay first so the svc_ methods can tell
	 * whether the explorer is already on screen.
	 */
	public void commandAction(Command command, Displayable displayable) {
		myDisplay = displayable;
		if (displayable == noteExplorer) {
			if (command == List.SELECT_COMMAND) {
				// A selected row opens a folder, the bin, the parent or a note.
				svc_noteExplorer_ItermSelect();
				return;
			}
		}
		if (displayable == inputForm) {
				if (command == backFromInput) {
					// Back from naming returns to the editor when the name was for a new note, so
					// the typed text is still there; other flows go back to the list.
					if (currentAction == SVC.CREATE_NOTE) {
						getDisplay().setCurrent(get_noteEditor());
					} else {
						svc_nodeExplorer_Show();
					}
				} else
					if (command == okSaveInput) {
						// svc_doOkFromInput leaves alertType null when it rejects the name, so the
						// message stays on the form for another try; otherwise the text becomes
						// the pending alert shown as the list reappears.
						String res = svc_doOkFromInput();
						if (alertType == null) {
							strWarning.setText(res);
						} else {
							strWarning.setText("");
							alertMessage = res;
							svc_nodeExplorer_Show();
						}
					}
			} else
				if (displayable == mainMenu) {
					if (command == List.SELECT_COMMAND) {
						// Positions match the rows built in get_mainMenu: new note, explorer,
						// settings, about, exit.
						switch (get_mainMenu().getSelectedIndex()) {
							case 0: {
								// Starts a fresh note with no active item and an empty model
								// before the editor is shown.
								currentAction = SVC.CREATE_NOTE;
								clearActive();
								myNote.model = new NoteInfo();
								getDisplay().setCurrent(get_noteEditor());
								noteEditor.setString("");
								break;
							}
							case 1: {
								svc_nodeExplorer_Show();
								break;
							}
							case 2: {
								getDisplay().setCurrent(get_SettingMenu());
								break;
							}
							case 3: {
								// get_about creates the alert on first use; the about.setString
								// call below relies on that.
								getDisplay().setCurrent(get_about());
								// Built from the MIDlet-Name, MIDlet-Version and MIDlet-Vendor
								// application properties followed by fixed lines.
								String aboutStr =
									getAppProperty("MIDlet-Name")
										+ "\nVersion:"
										+ getAppProperty("MIDlet-Version")
										+ "\n"
										+ "Vendor:"
										+ getAppProperty("MIDlet-Vendor")
										+ "\n"
										+ "Author: Demo Author \n"
										+ "Copyright (c) 2006 Example Corp. All rights reserved.\n"
										+ "Application is spent for personal purpose ."
										+ "\nPlease send your idea to feedback@mail.example\n"
										+ "I will update your idea, "
										+ "later we 'll have an useful application for everybody!\n"
										+ "uni: C?m \u01a1n!\n"
										+ " cp: ca\u0309m \u01a1n UTF: ch?\u00a0o c?\u00a1c b\u00e1\u00ba\u00a1n";

								for (int i = 0; i <= 255; i++)
									aboutStr += String.valueOf((char) i);

								about.setString(aboutStr);
								break;
							}
							case 4: {
								exitMIDlet();
								break;
							}
						}
					}
				} else
					if (displayable == noteExplorer) {
						// At the root Back leaves for the main menu; inside a folder it moves to
						// the parent.
						if (command == backnoteExplorer) {
							if (SVC.sIsEqual(viewingID, SVC.ROOT_ID)) {
								getDisplay().setCurrent(get_mainMenu());
							} else {
								svc_UpOneLevel(viewingID);
							}
						} else
							if (command == okOpenMenu) {
								// Inside the bin, the restore/empty menu replaces the explorer
								// menu.
								if (!SVC.sIsEqual(viewingID, SVC.RECYCLE_ID)) {
									getDisplay().setCurrent(
										get_noteExplorerMenu());
									try {
										Image img = null;
										// Row 7 of the explorer menu is the bin entry; it gets the
										// empty image while the bin holds no more than its system
										// records. Image errors are ignored and leave the old
										// icon.
										if (svc_getRecoredNum(SVC.RECYCLE_ID)
											<= SVC.SYSTEM_RECORD) {
											img =
												Image.createImage(
													"/Res/recyclee.gif");
										} else {
											img =
												Image.createImage(
													"/Res/recycle.gif");
										}
										noteExplorerMenu.set(
											7,
											noteExplorerMenu.getString(7),
											img);
									} catch (Exception ex) {
									}
								} else {
									getDisplay().setCurrent(get_recycleMenu());
								}
							}
					} else
						if (displayable == noteEditor) {
							// Cancel drops the editor text and returns to the list.
							if (command == cancelCreateNote) {
								svc_nodeExplorer_Show();
							} else
								if (command == okOpenEditorMenu) {
									getDisplay().setCurrent(
										get_noteEditorMenu());
									// Row 0 reads Update while an opened note is edited and Save
									// for a new one; the image is passed again because List.set
									// replaces text and image together.
									noteEditorMenu.set(
										0,
										(currentAction == SVC.EDIT_NOTE)
											? getLabel(49)
											: getLabel(21),
										isave);
								}
						} else
							if (displayable == confirm) {
								// OK runs the action chosen by currentAction when the alert was
								// raised, on activeID.
								if (command == cancelConfirm) {
									svc_confirmCancel();
								} else
									if (command == okConfirm) {
										svc_confirmOK(activeID);
									}
							} else
								if (displayable == viewer) {
									if (command == backViewerToList) {
										getDisplay().setCurrent(
											get_noteExplorer());
									} else
										if (command == okMenuNote) {
											getDisplay().setCurrent(
												get_viewerMenu());
										}
								} else
									if (displayable == Login) {
										if (command == okLogin) {
											// A failed attempt keeps the form with an error line;
											// a success clears it and continues to the screen
											// recorded in RejectFrom.
											ISLOGIN =
												svc_Login(txtPwd.getString());
											if (!ISLOGIN) {
												stringLogin.setText(
													getLabel(33));
											} else {
												stringLogin.setText("");
												if (RejectFrom == 1) {
													getDisplay().setCurrent(
														get_SettingMenu());
												} else {
													svc_nodeExplorer_Show();
												}
											}
										} else
											if (command == backLogin) {
												getDisplay().setCurrent(
													get_mainMenu());
											}
									} else
										if (displayable == noteExplorerMenu) {
											if (command == backExplorerMenu) {
												getDisplay().setCurrent(
													get_noteExplorer());
											} else
												if (command
													== List.SELECT_COMMAND) {
													// Cases follow the row order in
													// get_noteExplorerMenu.
													switch (
														get_noteExplorerMenu()
															.getSelectedIndex()) {
														case 0 : {
															currentAction =
																SVC.CREATE_NOTE;
															clearActive();
															myNote.model =
																new NoteInfo();
															getDisplay()
																.setCurrent(
																get_noteEditor());
															noteEditor
																.setString("");
															break;
														}
														case 1 : {
															// The name form serves several flows; this value
															// makes svc_doOkFromInput create a folder.
															currentAction =
																SVC.CREATE_FOLDER;
															getDisplay()
																.setCurrent(
																get_inputForm());
															txtInput
																.setString("");
															break;
														}
														case 2 : {
															getDisplay()
																.setCurrent(
																get_URLInput());
															break;
														}
														case 3 : {
															//-------- CUT
															svc_setCut();
															break;
														}
														case 4 : {
															//-------- paste
															svc_pasteIterm();
															break;
														}
														case 5 : {
															// The selected row is resolved into activeID and
															// activeName before the alert is filled. get_confirm
															// must run before svc_setConfirm, which writes to
															// the confirm field directly.
															svc_updateActiveIterm();
															currentAction =
																SVC.DELETE;
															getDisplay()
																.setCurrent(
																get_confirm());
															svc_setConfirm();
															break;
														}
														case 6 : {
															// Rename pre-fills the name form with the current
															// name.
															svc_updateActiveIterm();
															currentAction =
																SVC.RENAME;
															getDisplay()
																.setCurrent(
																get_inputForm());
															txtInput
																.setString(
																activeName);
															break;
														}
														case 7 : {
															// viewingID becomes the bin before listing it, so
															// selection, cut and the list rebuild treat the bin
															// as the current folder.
															viewingID =
																SVC.RECYCLE_ID;
															svc_RecycleBin_Show();
															break;
														}
														case 8 : {
															exitMIDlet();
															break;
														}
													}
												}
										} else
											if (displayable == noteEditorMenu) {
												if (command
													== backEditorMenu) {
													getDisplay().setCurrent(
														get_noteEditor());
												} else
													if (command
														== List.SELECT_COMMAND) {
														switch (
															get_noteEditorMenu()
																.getSelectedIndex()) {
															case 0 : {
																// The editor text is copied into the model before
																// either save path.
																myNote
																	.model
																	.Content =
																	noteEditor
																		.getString();
																// An opened note with a name is rewritten in place
																// under activeID; otherwise the name form is shown
																// and svc_doOkFromInput adds the note.
																if ((currentAction
																	== SVC
																		.EDIT_NOTE)
																	&& (myNote
																		.model
																		.Name
																		!= "")) {
																	svc_updateNote(
																		myNote
																			.model);
																	getDisplay()
																		.setCurrent(
																		get_noteExplorer());
																} else {
																	getDisplay()
																		.setCurrent(
																		get_inputForm());
																	txtInput
																		.setString(
																		"");
																}

																break;
															}
															case 1 : {
																// Save as keeps currentAction, so svc_doOkFromInput
																// adds a new note under the typed name whether the
																// note was new or being edited.
																myNote
																	.model
																	.Content =
																	noteEditor
																		.getString();
																getDisplay()
																	.setCurrent(
																	get_inputForm());
																break;
															}
														}

													}
											} else
												if (displayable
													== SettingMenu) {
													if (command
														== List.SELECT_COMMAND) {
														// Rows map to svc_Setting_Show pages: 0 to 4
														// preferences, 1 to 5 communication, 2 to 2
														// interface, 3 to 1 security, 4 to 3 text. Each form
														// is fetched first because the page code writes
														// straight into that form's item fields, which the
														// get_ call creates.
														switch (
															get_SettingMenu()
																.getSelectedIndex()) {
															case 0 : {
																getDisplay()
																	.setCurrent(
																	get_Set_Preferences());
																svc_Setting_Show(
																	4);
																break;
															}
															case 1 : {
																getDisplay()
																	.setCurrent(
																	get_Set_Communication());
																svc_Setting_Show(
																	5);
																break;
															}
															case 2 : {
																getDisplay()
																	.setCurrent(
																	get_Set_Interface());
																svc_Setting_Show(
																	2);
																break;
															}
															case 3 : {
																getDisplay()
																	.setCurrent(
																	get_Set_Security());
																svc_Setting_Show(
																	1);
																break;
															}
															case 4 : {
																getDisplay()
																	.setCurrent(
																	get_Set_Font());
																svc_Setting_Show(
																	3);
																break;
															}
														}

													} else
														if (command
															== backSet) {
															getDisplay()
																.setCurrent(
																get_mainMenu());
														}
												} else
													if (displayable
														== Set_Font) {
														if (command
															== backSetF) {
															getDisplay()
																.setCurrent(
																get_SettingMenu());
														} else
															if (command
																== okSetF) {
																// On a successful save the info alert is queued
																// ahead of the settings menu. alertType and
																// infoAlertType are set before svc_showAlertInfo
																// because that method reads and then resets them.
																if (svc_Setting_Save(
																	3)) {
																	getDisplay()
																		.setCurrent(
																		alert_info,
																		get_SettingMenu());
																	alertType =
																		AlertType
																			.INFO;
																	infoAlertType =
																		SVC
																			.SETTING;
																	svc_showAlertInfo(
																		500);
																}
															}
													} else
														if (displayable
															== Set_Interface) {
															if (command
																== backSetI) {
																getDisplay()
																	.setCurrent(
																	get_SettingMenu());
															} else
																if (command
																	== okSetInterface) {
																	// Same save-and-confirm sequence as the text page.
																	if (svc_Setting_Save(
																		2)) {
																		getDisplay()
																			.setCurrent(
																			alert_info,
																			get_SettingMenu());
																		alertType =
																			AlertType
																				.INFO;
																		infoAlertType =
																			SVC
																				.SETTING;
																		svc_showAlertInfo(
																			500);
																	}
																}
														} else
															if (displayable
																== Set_Security) {
																if (command
																	== okSetS) {
																	// Masking is restored before saving, so the password
																	// fields are hidden the next time the page opens.
																	int t =
																		txtLoginPwd
																			.getConstraints();
																	if (t
																		!= TextField.PASSWORD) {
																		txtLoginPwd.setConstraints(
																			TextField.PASSWORD);
																		txtConfirmLoginPwd
																			.setConstraints(
																			TextField.PASSWORD);
																	}
																	if (svc_Setting_Save(
																		1)) {
																		getDisplay()
																			.setCurrent(
																			alert_info,
																			get_SettingMenu());
																		alertType =
																			AlertType
																				.INFO;
																		infoAlertType =
																			SVC
																				.SETTING;
																		svc_showAlertInfo(
																			500);
																	}
																} else
																	if (command
																		== okShowpass) {
																		// Show/Hide flips masking: when t is PASSWORD the
																		// result is PASSWORD - PASSWORD = 0 (ANY); when t is
																		// ANY (0) it becomes PASSWORD.
																		int t =
																			txtLoginPwd
																				.getConstraints();
																		txtLoginPwd
																			.setConstraints(
																			TextField.PASSWORD - t);
																		txtConfirmLoginPwd
																			.setConstraints(
																			TextField.PASSWORD - t);
																	}
															} else
																if (displayable
																	== viewerMenu) {
																	if (command
																		== List.SELECT_COMMAND) {
																		switch (
																			get_viewerMenu()
																				.getSelectedIndex()) {
																			case 0 : {

																				// Edit switches the editor to update mode for the
																				// opened note.
																				currentAction =
																					SVC
																						.EDIT_NOTE;
																				getDisplay()
																					.setCurrent(
																					get_noteEditor());
																				// TextBox.setString throws when the text is longer
																				// than the maximum size, so the limit is first
																				// raised to at least the content length; a
																				// 300-character note asks for 300 instead of the
																				// starting 120.
																				if (myNote.model.Content != null) {
																					noteEditor.setMaxSize(Math.max(noteEditor.getMaxSize(), myNote.model.Content.length()));
																				}
																				noteEditor
																					.setString(
																					myNote
																						.model
																						.Content);

																				break;
																			}
																			case 1 : {
																				// The null argument selects the branch that fills in
																				// the properties text.
																				svc_noteProperties_Show(
																					null);
																				break;
																			}
																			case 2 : {
																				getDisplay()
																					.setCurrent(
																					get_SMSForm());
																				// The title shows the SMS service address from
																				// settings.
																				SMSForm
																					.setTitle(
																					"SMS:"
																						+ myParas
																							.model
																							.SMSAddress);
																				break;
																			}

																		}
																	} else
																		if (command
																			== okViewerMenu) {
																			getDisplay()
																				.setCurrent(
																				get_viewer());
																		}
																} else
																	if (displayable
																		== noteProperties) {
																		if (command
																			== okNoteProperties) {
																			getDisplay()
																				.setCurrent(
																				get_viewer());
																		}
																	} else
																		if (displayable
																			== Set_Preferences) {
																			if (command
																				== okSetPreferences) {
																				if (svc_Setting_Save(
																					4)) {
																					getDisplay()
																						.setCurrent(
																						alert_info,
																						get_SettingMenu());
																					alertType =
																						AlertType
																							.INFO;
																					infoAlertType =
																						SVC
																							.SETTING;
																					svc_showAlertInfo(
																						500);
																				}
																			}
																		} else
																			if (displayable
																				== SMSForm) {
																				if (command
																					== okSMSSend) {
																					svc_SMS_Send();
																				} else
																					if (command
																						== cancelSMSForm) {
																						getDisplay()
																							.setCurrent(
																							get_noteExplorer());
																					}
																			} else
																				if (displayable
																					== URLInput) {
																					if (command
																						== backURLInput) {
																						getDisplay()
																							.setCurrent(
																							get_noteExplorer());
																					} else
																						if (command
																							== okURLInput) {
																							// Loads the URL's text into the viewer without
																							// storing it.
																							svc_view_datafromURL(
																								txtURL.getString());
																						}
																				} else
																					if (displayable
																						== Set_Communication) {
																						if (command
																							== okSetCommunication) {
																							if (svc_Setting_Save(
																								5)) {
																								getDisplay()
																									.setCurrent(
																									alert_info,
																									get_SettingMenu());
																								alertType =
																									AlertType
																										.INFO;
																								infoAlertType =
																									SVC
																										.SETTING;
																								svc_showAlertInfo(
																									500);
																							}
																						} else
																							if (command
																								== backSetCommunication) {
																								getDisplay()
																									.setCurrent(
																									alert_info,
																									get_SettingMenu());
																							}
																					} else
																						if (displayable
																							== recycleMenu) {
																							if (command
																								== okRecycleBack) {
																								getDisplay()
																									.setCurrent(
																									get_noteExplorer());
																							} else
																								if (command
																									== List.SELECT_COMMAND) {
																									switch (
																										get_recycleMenu()
																											.getSelectedIndex()) {
																										case 0 : {
																											// Restore marks the selected bin entry as cut with
																											// the bin as its source, so a later Paste in a
																											// folder moves it out of the bin.
																											svc_setCut();
																											break;
																										}
																										case 1 : {
																											// The result text becomes the pending alert shown as
																											// the list is rebuilt.
																											alertMessage =
																												svc_EmptyRecycleBin();
																											alertType =
																												AlertType.INFO;
																											svc_nodeExplorer_Show();
																											break;
																										}
																									}
																								}
																						}
	}

	/**
	 * Order matters here. The stores are prepared first, then the settings and note models, then
	 * the commands, items, fonts and images that the lazy get_ builders attach without creating
	 * them, such as backnoteExplorer, okOpenMenu, iSecurity, strLoginHint and nticker. Only then
	 * is the first screen requested: the editor or the main menu, behind a timed splash.
	 */
	private void initialize() {
		// Fills the parameter store with defaults and creates the bin when they are empty, so
		// later reads find their records.
		InitRecordStore();
		myParas = new Parameter();
		myNote = new Note();
		alertType = null;
		alertMessage = "";
		try {
			// A failed image load leaves the field null; List and Alert accept null as no image.
			iNotes = Image.createImage("/Res/li.gif");
		} catch (IOException ex) {
		}
		okSaveNote = new Command(getLabel(21), Command.OK, 1);
		backViewerToList = new Command(getLabel(13), Command.BACK, 1);
		okMenuNote = new Command(getLabel(43), Command.OK, 1);
		strLoginHint = new StringItem(getLabel(48), "");
		backSet = new Command("Back", Command.BACK, 1);
		okConfirm = new Command("Ok", Command.OK, 1);
		okNewNote = new Command("New Note", Command.OK, 1);
		backEditorMenu = new Command(getLabel(13), Command.BACK, 1);
		backSetting = new Command(getLabel(13), Command.BACK, 1);
		okNewFolder = new Command("New Folder", Command.OK, 2);
		backLogin = new Command(getLabel(13), Command.BACK, 1);
		try {
			iBean1 = Image.createImage("/Res/b1.gif");
		} catch (IOException ex1) {
		}
		// Built here with the lock icon because get_Login places this item on the login form as it
		// is.
		iSecurity =
			new ImageItem(
				getLabel(32),
				get_iLock(),
				Item.LAYOUT_CENTER | Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_AFTER,
				null);
		fontHead2 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		fontBoldSmall = Font.getFont(
				Font.FACE_SYSTEM,
				Font.STYLE_BOLD,
				Font.SIZE_SMALL);
		try {
			imSet = Image.createImage("/Res/setting.gif");
		} catch (IOException ex1) {
		}
		backnoteExplorer = new Command(getLabel(13), Command.BACK, 1);
		okAlert = new Command("Ok", Command.OK, 1);
		// One alert serves for info, warning and error messages; svc_showAlertInfo fills it and
		// replaces its timeout on each use.
		alert_info = new Alert(null, "", null, AlertType.INFO);
		alert_info.setTimeout(Alert.FOREVER);
		itemCut = new Command("Cut", Command.ITEM, 1);
		itemDeleteIterm = new Command("Delete", Command.ITEM, 2);
		okSaveAs = new Command("Save as", Command.OK, 2);
		okExit = new Command("Exit", Command.OK, 5);
		okOpenMenu = new Command(getLabel(43), Command.OK, 1);
		try {
			isaveas = Image.createImage("/Res/saveas.gif");
		} catch (IOException ex1) {
		}
		try {
			isave = Image.createImage("/Res/save.gif");
		} catch (IOException ex1) {
		}
		okSetting = new Command(getLabel(12), Command.OK, 1);
		itermRename = new Command("Rename", Command.ITEM, 1);
		try {
			noteXP = Image.createImage("/Res/logo.gif");
		} catch (IOException ex1) {
		}
		cancelCreateNote =
			new Command(getLabel(11), Command.CANCEL, 1);
		okSaveInput = new Command(getLabel(12), Command.OK, 1);
		itemPaste = new Command("Paste", Command.ITEM, 1);
		okLogin = new Command(getLabel(12), Command.OK, 1);
		okBackToList = new Command("Ok", Command.OK, 1);
		nticker = new Ticker(getLabel(0));
		backFromInput = new Command(getLabel(13), Command.BACK, 1);
		cancelConfirm =
			new Command("Cancel", Command.CANCEL, 1);
		okOpenEditorMenu = new Command(getLabel(43), Command.OK, 1);
		// With the startup option on, the screen after the splash is an empty editor in new-note
		// mode.
		if (myParas.model.Startup_ShowNewNote) {
			currentAction = SVC.CREATE_NOTE;
			// Display.setCurrent(alert, next) shows the splash for its timeout, then the next
			// screen.
			getDisplay().setCurrent(get_splash(), get_noteEditor());
		} else {

			getDisplay().setCurrent(get_splash(), get_mainMenu());
		}
	}

	//=========================================================================//
	public Display getDisplay(
	) {
		return Display.getDisplay(this);
	}

	//=========================================================================//
	public void exitMIDlet(
	) {
		// Clearing the screen asks the device to move the MIDlet to the background; after
		// destroyApp, notifyDestroyed ends it without the platform calling destroyApp again.
		getDisplay().setCurrent(null);
		destroyApp(true);
		notifyDestroyed();
	}

	/**
	 * Built once; its five row positions are the case numbers in commandAction. iNotes, imSet and
	 * iBean1 are loaded in initialize.
	 */
	public List get_mainMenu() {
		if (mainMenu == null) {
			mainMenu =
				new List(
					"Note XP",
					javax.microedition.lcdui.Choice.IMPLICIT,
					new String[] {
						getLabel(14),
							getLabel(15),
								getLabel(9),
									getLabel(16),
										getLabel(17)},
					new Image[] {
						get_iNew(), iNotes, imSet, iBean1, get_iExit()});
			mainMenu.setCommandListener(this);
			mainMenu.setSelectedFlags(
				new boolean[] { false, false, false, false, false });
		}
		return mainMenu;
	}

	public TextField get_txtInput() {
		if (txtInput == null) {
			// Name field for new folders, new notes, save as and rename, limited to 120
			// characters.
			txtInput = new TextField(getLabel(10), null, 120, 0);
		}
		return txtInput;
	}

	public StringItem get_strWarning() {
		if (strWarning == null) {
			strWarning = new StringItem("", "");
		}
		return strWarning;
	}

	public TextField get_txtPwd() {
		if (txtPwd == null) {
			txtPwd = new TextField(getLabel(31), null, 120, TextField.PASSWORD);
			txtPwd.setInitialInputMode("abc");
		}
		return txtPwd;
	}

	public StringItem get_stringLogin() {
		if (stringLogin == null) {
			stringLogin = new StringItem("", "");
			stringLogin.setFont(fontBoldSmall);
		}
		return stringLogin;
	}

	/**
	 * Row order fixes the case numbers in commandAction and row 7, whose icon is swapped by
	 * whether the bin is empty.
	 */
	public List get_noteExplorerMenu() {
		if (noteExplorerMenu == null) {
			noteExplorerMenu =
				new List(
					getLabel(36),
					javax.microedition.lcdui.Choice.IMPLICIT,
					new String[] {
						getLabel(14),
							getLabel(37),
								getLabel(62),
									getLabel(39),
										getLabel(38),
											getLabel(40),
												getLabel(41),
													getLabel(64),
														getLabel(17)},
					new Image[] {
						get_iNew(),
							get_newfolder(),
								get_iInternet(),
									get_cut(),
										get_paste(),
											get_delete(),
												get_rename(),
													get_iRecycle(),
														get_iExit()});
			noteExplorerMenu.addCommand(get_backExplorerMenu());
			noteExplorerMenu.setCommandListener(this);
			noteExplorerMenu.setSelectedFlags(
				new boolean[] {
					false,
						false,
							false,
								false,
									false,
										false,
											false,
												false,
													false });
		}
		return noteExplorerMenu;
	}

	/**
	 * Starts empty; svc_nodeExplorer_Show and svc_RecycleBin_Show refill it on each visit. The
	 * Back and Menu commands come from initialize, so this must not run before it.
	 */
	public List get_noteExplorer() {
		if (noteExplorer == null) {
			noteExplorer =
				new List(
					getLabel(15),
					javax.microedition.lcdui.Choice.IMPLICIT,
					new String[] {},
					new Image[] {});
			noteExplorer.addCommand(backnoteExplorer);
			noteExplorer.addCommand(okOpenMenu);
			noteExplorer.setCommandListener(this);
			noteExplorer.setSelectedFlags(new boolean[] {});

		}
		return noteExplorer;
	}

	public TextBox get_noteEditor() {
		if (noteEditor == null) {
			// Starts with a 120-character limit; editing an opened note raises it to fit the
			// content.
			noteEditor = new TextBox(null, null, 120, 0);
			noteEditor.addCommand(cancelCreateNote);
			noteEditor.addCommand(okOpenEditorMenu);
			noteEditor.setCommandListener(this);
		}
		return noteEditor;
	}

	public Alert get_about() {
		if (about == null) {
			about = new Alert(null, "", null, AlertType.INFO);
			about.setTicker(nticker);
			about.setTimeout(Alert.FOREVER);

		}
		return about;
	}

	public Alert get_confirm() {
		if (confirm == null) {
			// svc_setConfirm sets the question and icon for the pending action; FOREVER keeps the
			// alert until OK or Cancel is chosen.
			confirm = new Alert("", "", null, AlertType.CONFIRMATION);
			confirm.addCommand(okConfirm);
			confirm.addCommand(cancelConfirm);
			confirm.setCommandListener(this);
			confirm.setTimeout(Alert.FOREVER);
		}
		return confirm;
	}

	public Form get_viewer() {
		if (viewer == null) {
			viewer = new Form(null, new Item[] { get_strViewerContent()});
			viewer.addCommand(backViewerToList);
			viewer.addCommand(okMenuNote);

			viewer.setCommandListener(this);

		}

		return viewer;
	}

	public Alert get_splash() {
		if (splash == null) {
			// Shows the logo for one second before the first screen.
			splash = new Alert("", "", noteXP, AlertType.INFO);
			splash.setTimeout(1000);
		}
		return splash;
	}

	/**
	 * The hint is copied from settings only while the form is being built, so a hint saved later
	 * does not reach an existing form.
	 */
	public Form get_Login() {
		if (Login == null) {

			Login =
				new Form(
					null,
					new Item[] {
						iSecurity, get_stringLogin(), get_txtPwd(), strLoginHint
				});

			Login.addCommand(backLogin);
			Login.addCommand(okLogin);
			Login.setCommandListener(this);
			strLoginHint.setText(myParas.model.PasswordHint);
		}
		return Login;
	}

	/**
	 * Row 0 is relabelled in commandAction between Save and Update, which replaces the leading
	 * space in the first label.
	 */
	public List get_noteEditorMenu() {
		if (noteEditorMenu == null) {
			noteEditorMenu =
				new List(
					getLabel(45),
					javax.microedition.lcdui.Choice.IMPLICIT,
					new String[] { " " + getLabel(21), getLabel(42)},
					new Image[] { isave, isaveas });
			noteEditorMenu.addCommand(backEditorMenu);
			noteEditorMenu.setCommandListener(this);
			noteEditorMenu.setSelectedFlags(new boolean[] { false, false });
		}
		return noteEditorMenu;
	}

	public Command get_okSecurityCommand() {
		if (okSecurityCommand == null) {
			okSecurityCommand = new Command("Ok", Command.OK, 1);
		}
		return okSecurityCommand;
	}

	public Form get_inputForm() {
		if (inputForm == null) {
			// strWarning under the field shows why a name was rejected.
			inputForm = new Form(null, new Item[] { get_txtInput(),get_strWarning()});
			inputForm.addCommand(okSaveInput);
			inputForm.addCommand(backFromInput);
			inputForm.setCommandListener(this);
		}
		return inputForm;
	}

	public StringItem get_strViewerContent() {
		if (strViewerContent == null) {
			strViewerContent =
				new StringItem(
					"",
					"");
		}
		return strViewerContent;
	}

	//-------------------------------------------	//
	public List get_SettingMenu() {
		if (SettingMenu == null) {
			// Row order fixes the page mapping in commandAction.
			SettingMenu =
				new List(
					getLabel(46),
					javax.microedition.lcdui.Choice.IMPLICIT,
					new String[] {
						getLabel(60),
							getLabel(63),
								getLabel(56),
									getLabel(55),
										getLabel(58)},
					new Image[] {
						get_iPref(), get_iCommunication(), get_iSkin(), get_iSec(), get_iFont()});
			SettingMenu.addCommand(backSet);
			SettingMenu.setCommandListener(this);
			SettingMenu.setSelectedFlags(
				new boolean[] { false, false, false, false, false });
		}
		return SettingMenu;
	}

	public Form get_Set_Interface() {
		if (Set_Interface == null) {
			// The icon choices start empty; page 2 of svc_Setting_Show fills them with previews
			// each time the page opens.
			Set_Interface =
				new Form(
					null,
					new Item[] {
						get_strInterface1(), get_folderIcons(), get_noteIcons()});

			Set_Interface.addCommand(get_okSetInterface());
			Set_Interface.addCommand(get_backSetI());
			Set_Interface.setCommandListener(this);
		}
		return Set_Interface;
	}

	public Form get_Set_Security() {
		if (Set_Security == null) {
			// No Back command is attached, so the page is left through OK, which saves and stays
			// put when validation fails.
			Set_Security =
				new Form(
					null,
					new Item[] {
						get_chkLoginSecurity(),
							get_txtLoginPwd(),
								get_txtConfirmLoginPwd(),
									get_txtPwdHint()});

			Set_Security.addCommand(get_okSetS());
			Set_Security.addCommand(get_okShowpass());
			Set_Security.setCommandListener(this);
		}
		return Set_Security;
	}

	public Form get_Set_Font() {
		if (Set_Font == null) {
			Set_Font =
				new Form(
					null,
					new Item[] {
						get_stringItem1(),
							get_choiceViewFace(),
								get_choiceViewStyle(),
									get_choiceViewSize(),
										get_spacer1(),
											get_choiceListWrap()});
			Set_Font.addCommand(get_okSetF());
			Set_Font.addCommand(get_backSetF());
			Set_Font.setCommandListener(this);
		}
		return Set_Font;
	}

	public StringItem get_strInterface1() {
		if (strInterface1 == null) {
			strInterface1 = new StringItem("Preference Interface", "");
		}
		return strInterface1;
	}

	public ChoiceGroup get_folderIcons() {
		if (folderIcons == null) {
			folderIcons =
				new ChoiceGroup(
					"Default folder icon",
					javax.microedition.lcdui.Choice.EXCLUSIVE,
					new String[] {

					},
					new Image[] {

					});
			folderIcons.setLayout(Item.LAYOUT_VEXPAND | Item.LAYOUT_NEWLINE_AFTER);
			folderIcons.setSelectedFlags(new boolean[] {

			});
		}
		return folderIcons;
	}

	public ChoiceGroup get_noteIcons() {
		if (noteIcons == null) {
			noteIcons =
				new ChoiceGroup(
					"Default note icon",
					javax.microedition.lcdui.Choice.EXCLUSIVE,
					new String[] {

					},
					new Image[] {

					});
			noteIcons.setLayout(Item.LAYOUT_VEXPAND | Item.LAYOUT_NEWLINE_AFTER);
			noteIcons.setSelectedFlags(new boolean[] {

			});
		}
		return noteIcons;
	}

	public ChoiceGroup get_chkLoginSecurity() {
		if (chkLoginSecurity == null) {
			// A single checkbox; its state is saved as SetLoginPassword "1" or "0".
			chkLoginSecurity =
				new ChoiceGroup(
					getLabel(55),
					javax.microedition.lcdui.Choice.MULTIPLE,
					new String[] { getLabel(34)},
					new Image[] { null });
			chkLoginSecurity.setSelectedFlags(new boolean[] { false});
		}
		return chkLoginSecurity;
	}

	public TextField get_txtLoginPwd() {
		if (txtLoginPwd == null) {
			// Built masked; the Show/Hide command toggles this field and the confirm field
			// together.
			txtLoginPwd =
				new TextField(
					getLabel(31),
					null,
					120,
					TextField.PASSWORD);
			txtLoginPwd.setInitialInputMode("abc1");
		}
		return txtLoginPwd;
	}

	public TextField get_txtConfirmLoginPwd() {
		if (txtConfirmLoginPwd == null) {
			txtConfirmLoginPwd =
				new TextField(
					getLabel(54),
					null,
					120,
					TextField.PASSWORD);
			txtConfirmLoginPwd.setInitialInputMode("abc1");
		}
		return txtConfirmLoginPwd;
	}

	public TextField get_txtPwdHint() {
		if (txtPwdHint == null) {
			txtPwdHint = new TextField(getLabel(48), null, 120, 0);
		}
		return txtPwdHint;
	}

	public Command get_okSetInterface() {
		if (okSetInterface == null) {
			okSetInterface = new Command("Ok", Command.BACK, 1);
		}
		return okSetInterface;
	}

	public Command get_okSetS() {
		if (okSetS == null) {
			okSetS = new Command("Ok", Command.BACK, 1);
		}
		return okSetS;
	}

	public Command get_okSetF() {
		if (okSetF == null) {
			okSetF = new Command("Ok", Command.BACK, 1);
		}
		return okSetF;
	}

	public Command get_backSetI() {
		if (backSetI == null) {
			backSetI = new Command("Back", Command.OK, 1);
		}
		return backSetI;
	}

	public Command get_backSetS() {
		if (backSetS == null) {
			backSetS = new Command("Back", Command.OK, 1);
		}
		return backSetS;
	}

	public Command get_backSetF() {
		if (backSetF == null) {
			backSetF = new Command("Back", Command.OK, 1);
		}
		return backSetF;
	}

	public Command get_okShowpass() {
		if (okShowpass == null) {
			// One label covers both states, since each press flips masking.
			okShowpass =
				new Command(
					getLabel(52) + "/" + getLabel(53),
					Command.OK,
					1);
		}
		return okShowpass;
	}

	public Image get_iSec() {
		if (iSec == null) {
			try {
				iSec = Image.createImage("/Res/sec.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iSec;
	}

	public Image get_iSkin() {
		if (iSkin == null) {
			try {
				iSkin = Image.createImage("/Res/skin.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iSkin;
	}

	public Image get_iFont() {
		if (iFont == null) {
			try {
				iFont = Image.createImage("/Res/font.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iFont;
	}

	public ChoiceGroup get_choiceViewFace() {
		if (choiceViewFace == null) {
			// Row order matches Font.FACE_SYSTEM, FACE_MONOSPACE and FACE_PROPORTIONAL in
			// svc_Setting_Show and svc_Setting_Save.
			choiceViewFace =
				new ChoiceGroup(
					"Face",
					javax.microedition.lcdui.Choice.EXCLUSIVE,
					new String[] { "System", "Monospace", "Proportional"},
					new Image[] { null, null, null });
			choiceViewFace.setSelectedFlags(new boolean[] { false, false, false });
		}
		return choiceViewFace;
	}

	public ChoiceGroup get_choiceListWrap() {
		if (choiceListWrap == null) {
			// Rows map to List.TEXT_WRAP_DEFAULT, TEXT_WRAP_OFF and TEXT_WRAP_ON, applied to the
			// explorer with setFitPolicy.
			choiceListWrap =
				new ChoiceGroup(
					getLabel(59),
					javax.microedition.lcdui.Choice.EXCLUSIVE,
					new String[] { "Default", "No wrap", "Wrap"},
					new Image[] { null, null, null });
			choiceListWrap.setSelectedFlags(new boolean[] { false, false, false });
		}
		return choiceListWrap;
	}

	public StringItem get_stringItem1() {
		if (stringItem1 == null) {
			stringItem1 = new StringItem(getLabel(57), "");
		}
		return stringItem1;
	}

	public ChoiceGroup get_choiceViewStyle() {
		if (choiceViewStyle == null) {
			// Multiple choice because styles combine as bit flags.
			choiceViewStyle =
				new ChoiceGroup(
					"Style",
					javax.microedition.lcdui.Choice.MULTIPLE,
					new String[] { "Bold", "Italic", "Underlined"},
					new Image[] { null, null, null });
			choiceViewStyle.setSelectedFlags(new boolean[] { false, false, false });
		}
		return choiceViewStyle;
	}

	public ChoiceGroup get_choiceViewSize() {
		if (choiceViewSize == null) {
			// Rows map to Font.SIZE_SMALL, SIZE_MEDIUM and SIZE_LARGE.
			choiceViewSize =
				new ChoiceGroup(
					"Size",
					javax.microedition.lcdui.Choice.EXCLUSIVE,
					new String[] { "Small", "Medium", "Large"},
					new Image[] { null, null, null });
			choiceViewSize.setSelectedFlags(new boolean[] { false, false, false });
		}
		return choiceViewSize;
	}

	public Spacer get_spacer1() {
		if (spacer1 == null) {
			spacer1 = new Spacer(1000, 1);
		}
		return spacer1;
	}

	public List get_viewerMenu() {
		if (viewerMenu == null) {
			// Rows Edit, Properties and Send as SMS, in the order the viewer-menu cases use.
			viewerMenu =
				new List(
					null,
					javax.microedition.lcdui.Choice.IMPLICIT,
					new String[] { getLabel(44), "Properties", "Send as SMS"},
					new Image[] { get_iEdit(), get_iProp(), get_iSMS()});
			viewerMenu.addCommand(get_okViewerMenu());
			viewerMenu.setCommandListener(this);
			viewerMenu.setSelectedFlags(new boolean[] { false, false, false });
		}
		return viewerMenu;
	}

	public Form get_noteProperties() {
		if (noteProperties == null) {
			noteProperties =
				new Form("Note's Properties", new Item[] { get_sNoteInfo()});
			noteProperties.addCommand(get_okNoteProperties());
			noteProperties.setCommandListener(this);
		}
		return noteProperties;
	}

	public StringItem get_sNoteInfo() {
		if (sNoteInfo == null) {
			sNoteInfo = new StringItem("", "");
		}
		return sNoteInfo;
	}

	public Command get_okNoteProperties() {
		if (okNoteProperties == null) {
			okNoteProperties = new Command("Ok", Command.OK, 1);
		}
		return okNoteProperties;
	}

	public Form get_Set_Preferences() {
		if (Set_Preferences == null) {
			Set_Preferences =
				new Form(
					null,
					new Item[] {
						get_choiceStartup()});

			Set_Preferences.addCommand(get_okSetPreferences());
			Set_Preferences.setCommandListener(this);
		}
		return Set_Preferences;
	}

	public ChoiceGroup get_choiceStartup() {
		if (choiceStartup == null) {
			// Row 0 maps to Startup_ShowNewNote and row 1 to Always_SendTo_Recycle.
			choiceStartup =
				new ChoiceGroup(
					"Behaviour",
					javax.microedition.lcdui.Choice.MULTIPLE,
					new String[] {
						"Show \"New note\" automatically when start",
							"Always send all deleted iterms to recycle bin."},
					new Image[] { null, null });
			choiceStartup.setSelectedFlags(new boolean[] { false, false });
		}
		return choiceStartup;
	}

	public Command get_okSetPreferences() {
		if (okSetPreferences == null) {
			okSetPreferences = new Command("Ok", Command.OK, 1);
		}
		return okSetPreferences;
	}

	public Image get_iPref() {
		if (iPref == null) {
			try {
				iPref = Image.createImage("/Res/preferences.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iPref;
	}

	public Form get_SMSForm() {
		if (SMSForm == null) {
			// The title is overwritten with the SMS service address each time the form opens from
			// the viewer menu.
			SMSForm =
				new Form(
					"",
					new Item[] {
						get_txtPhoneNumber()});
			SMSForm.addCommand(get_okSMSSend());
			SMSForm.addCommand(get_cancelSMSForm());
			SMSForm.setCommandListener(this);
		}
		return SMSForm;
	}

	public Command get_okSMSSend() {
		if (okSMSSend == null) {
			okSMSSend = new Command("Ok", Command.OK, 1);
		}
		return okSMSSend;
	}

	public TextField get_txtPhoneNumber() {
		if (txtPhoneNumber == null) {
			// svc_SMS_Send refuses an empty number.
			txtPhoneNumber =
				new TextField(
					"Phone number",
					"",
					120,
					TextField.PHONENUMBER);
		}
		return txtPhoneNumber;
	}

	public Command get_cancelSMSForm() {
		if (cancelSMSForm == null) {
			cancelSMSForm =
				new Command("Cancel", Command.CANCEL, 1);
		}
		return cancelSMSForm;
	}

	public Image get_iEdit() {
		if (iEdit == null) {
			try {
				iEdit = Image.createImage("/Res/edit.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iEdit;
	}

	public Image get_iProp() {
		if (iProp == null) {
			try {
				iProp = Image.createImage("/Res/prop.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iProp;
	}

	public Image get_iSMS() {
		if (iSMS == null) {
			try {
				iSMS = Image.createImage("/Res/CellPhone.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iSMS;
	}

	public Image get_iInternet() {
		if (iInternet == null) {
			try {
				iInternet = Image.createImage("/Res/Internet.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iInternet;
	}

	public Form get_URLInput() {
		if (URLInput == null) {
			URLInput =
				new Form(
					getLabel(62),
					new Item[] {
						get_txtURL()});
			URLInput.addCommand(get_okURLInput());
			URLInput.addCommand(get_backURLInput());
			URLInput.setCommandListener(this);
		}
		return URLInput;
	}

	public Command get_okURLInput() {
		if (okURLInput == null) {
			okURLInput = new Command("Ok", Command.OK, 1);
		}
		return okURLInput;
	}

	public Command get_backURLInput() {
		if (backURLInput == null) {
			backURLInput = new Command("Back", Command.BACK, 1);
		}
		return backURLInput;
	}

	public TextField get_txtURL() {
		if (txtURL == null) {
			txtURL = new TextField("URL", null, 120, 0);
		}
		return txtURL;
	}

	public Command get_okViewerMenu() {
		if (okViewerMenu == null) {
			okViewerMenu = new Command(getLabel(13), Command.OK, 1);
		}
		return okViewerMenu;
	}

	public Form get_Set_Communication() {
		if (Set_Communication == null) {
			Set_Communication =
				new Form(
					null,
					new Item[] {
						get_txtSMSNumber()});
			Set_Communication.addCommand(get_okSetCommunication());
			Set_Communication.addCommand(get_backSetCommunication());
			Set_Communication.setCommandListener(this);
		}
		return Set_Communication;
	}

	public Image get_iCommunication() {
		if (iCommunication == null) {
			try {
				iCommunication =
					Image.createImage("/Res/CellPhone.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iCommunication;
	}

	public TextField get_txtSMSNumber() {
		if (txtSMSNumber == null) {
			// Holds the address saved as SMSAddress and passed to SMSSender as its first argument.
			txtSMSNumber =
				new TextField(
					"SMS Service 's Address:",
					null,
					120,
					0);
		}
		return txtSMSNumber;
	}

	public Command get_okSetCommunication() {
		if (okSetCommunication == null) {
			okSetCommunication = new Command(getLabel(12), Command.BACK, 1);
		}
		return okSetCommunication;
	}

	public Command get_backSetCommunication() {
		if (backSetCommunication == null) {
			backSetCommunication = new Command("Back", Command.OK, 1);
		}
		return backSetCommunication;
	}

	//-------------- RECYCLE BIN -------------------------------//
	public List get_recycleMenu() {
		if (recycleMenu == null) {
			// Row 0 restores an entry through a cut, row 1 empties the bin.
			recycleMenu =
				new List(
					null,
					javax.microedition.lcdui.Choice.IMPLICIT,
					new String[] { "Restore", "Empty Recycle Bin"},
					new Image[] { get_IRestore(), get_iEmpty()});
			recycleMenu.addCommand(get_okRecycleBack());
			recycleMenu.setCommandListener(this);
			recycleMenu.setSelectedFlags(new boolean[] { false, false });
		}
		return recycleMenu;
	}

	public Command get_okRecycleBack() {
		if (okRecycleBack == null) {
			okRecycleBack = new Command(getLabel(13), Command.OK, 1);
		}
		return okRecycleBack;
	}

	//-----------------------------------//
	public Command get_backExplorerMenu() {
		if (backExplorerMenu == null) {
			backExplorerMenu = new Command(getLabel(13), Command.OK, 1);
		}
		return backExplorerMenu;
	}

	public Image get_IRestore() {
		if (IRestore == null) {
			try {
				IRestore = Image.createImage("/Res/restore.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return IRestore;
	}

	public Image get_iEmpty() {
		if (iEmpty == null) {
			try {
				iEmpty = Image.createImage("/Res/recyclee.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iEmpty;
	}

	public Image get_iRecycle() {
		if (iRecycle == null) {
			try {
				iRecycle = Image.createImage("/Res/recyclee.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iRecycle;
	}

	public Image get_iLock() {
		if (iLock == null) {
			try {
				iLock = Image.createImage("/Res/lock.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iLock;
	}

	public Image get_iNew() {
		if (iNew == null) {
			try {
				iNew = Image.createImage("/Res/new.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iNew;
	}

	public Image get_iExit() {
		if (iExit == null) {
			try {
				iExit = Image.createImage("/Res/s.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return iExit;
	}

	public Image get_cut() {
		if (cut == null) {
			try {
				cut = Image.createImage("/Res/cut.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return cut;
	}

	public Image get_paste() {
		if (paste == null) {
			try {
				paste = Image.createImage("/Res/paste.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return paste;
	}

	public Image get_delete() {
		if (delete == null) {
			try {
				delete = Image.createImage("/Res/delete.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return delete;
	}

	public Image get_rename() {
		if (rename == null) {
			try {
				rename = Image.createImage("/Res/rename.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return rename;
	}

	public Image get_newfolder() {
		if (newfolder == null) {
			try {
				newfolder = Image.createImage("/Res/326.gif");
			} catch (java.io.IOException ex) {
			}
		}
		return newfolder;
	}

	////==============================================//
	public void startApp() {
		// Resets navigation to the root with no pending cut, selection or message, then checks an
		// empty password, so the explorer and settings open without a prompt while protection is
		// off.
		viewingID = SVC.ROOT_ID;
		alertMessage = "";
		sourceID = "";
		cutID = "";
		activeID = "";
		ISLOGIN = svc_Login("");
	}

	public void pauseApp() {
	}

	/**
	 * Drops the references to the models and the last screen.
	 */
	public void destroyApp(boolean unconditional) {
		myNote = null;
		myParas = null;
		myDisplay = null;

	}

	/**
	 * Maps a numeric id to UI text or a resource path fragment. Ids 1 to 6 are parts of icon
	 * paths: getLabel(1) + "default" + getLabel(6) gives "/Res/folderdefault.gif". An id with no
	 * case returns an empty string.
	 */
	public String getLabel(int id) {
		switch (id) {
			case 1 :
				return "/Res/folder";
			case 2 :
				return "/Res/note";
			case 3 :
				return "/Res/back.gif";
			case 4 :
				return "/Res/folderc";
			case 5 :
				return "/Res/notec";
			case 6 :
				return ".gif";
			case 7 :
				return "          Saved ... ";
			case 8 :
				return "The name can't be empty!";
			case 9 :
				return "Setting";
			case 10 :
				return "Enter name:";
			case 11 :
				return "Cancel";
			case 12 :
				return "OK";
			case 13 :
				return "Back";
			case 14 :
				return "New note";
			case 15 :
				return "Note Manager";
			case 16 :
				return "About";
			case 17 :
				return "Exit";
			case 18 :
				return "Warning";
			case 19 :
				return "\nThis name is not allowed !!!";
			case 20 :
				return "A iterm with the name you specified already exists. Specify a diffrent name to save!";
			case 21 :
				return "Save";
			case 22 :
				return "Do you want to delete ";
			case 23 :
				return "Do you want to update ";
			case 24 :
				return "Folder is not empty, please delete its content before!";
			case 25 :
				return "Warning";
			case 26 :
				return "          Loading ... ";
			case 27 :
				return "  Existed an iterm which is same name in that folder! Rename it before, please! ";
			case 28 :
				return "  The destination folder is a subfolder of the source folder! ";
			case 29 :
				return "default";
			case 30 :
				{
					return "Confirm Password is not same with password!";
				}
			case 31 :
				return "Password";
			case 32 :
				return "Enter the security password:";
			case 33 :
				return "\nInvalid password, try again:";
			case 34 :
				return "Set password";
			case 35 :
				return "View password";
			case 36 :
				return "Explorer Menu";
			case 37 :
				return "New folder";
			case 38 :
				return "Paste";
			case 39 :
				return "Cut";
			case 40 :
				return "Delete";
			case 41 :
				return "Rename";
			case 42 :
				return "Save as";
			case 43 :
				return "Menu";
			case 44 :
				return "Edit";
			case 45 :
				return "Editor Menu";
			case 46 :
				return "Setting";
			case 47 :
				return "Can't set password is empty, please leave checkbox if you don't want password!";
			case 48 :
				return "Hint: ";
			case 49 :
				return "Update";
			case 50 :
				return "Created:";
			case 51 :
				return "Modified:";
			case 52 :
				return "Show";
			case 53 :
				return "Hide";
			case 54 :
				return "Confirm Password";
			case 55 :
				return "Security";
			case 56 :
				return "Interface";
			case 57 :
				return "Viewer";
			case 58 :
				return "Text";
			case 59 :
				return "Text Wrap (List)";
			case 60 :
				return "Preferences";
			case 61 :
				return "Size";
			case 62 :
				return "Open from URL";
			case 63 :
				return "Communication";
			case 64 :
				return "Recycle Bin";
			case 65 :
				return "Can't save, the memory may be full!";
			default :
				return "";
		}
	}

	/**
	 * Rebuilds noteExplorer from the store named by viewingID. Without a login it shows the login
	 * form and records the explorer as the return target. If another screen was showing, the
	 * pending alert is queued before the list. Rows are an up entry outside the root, then each
	 * child in SortCompare order, with icons by type, emptiness and cut state, while lastFolder
	 * counts folders. An exception ends the rebuild quietly, and the store is released either way.
	 */
	public void svc_nodeExplorer_Show() {
		if (!ISLOGIN) {
			//----- navigate to LOGIN ------//
			RejectFrom = 0;
			getDisplay().setCurrent(get_Login());
			return;
		}
		RecordStore myRec = null;
		SortCompare comp = new SortCompare();
		// -1 at the root, where there is no up row; elsewhere row 0 is the up entry, so the first
		// folder is row 1.
		lastFolder =
			(SVC.sIsEqual(viewingID, SVC.ROOT_ID)) ? -1 : 0;
		try {

			// Queued alerts last 1500 ms when there is a message and 600 ms otherwise; myDisplay
			// is then set so the block below runs on both routes.
			if (myDisplay != noteExplorer) {
				getDisplay().setCurrent(alert_info, get_noteExplorer());
				svc_showAlertInfo(
					alertMessage != "" ? 1500 : 600);
				myDisplay = noteExplorer;
			}
			if (myDisplay == noteExplorer) {
				noteExplorer.setTitle(getLabel(15));
				noteExplorer.setFitPolicy(myParas.model.ListWrap);
				myRec = RecordStore.openRecordStore(viewingID, true);
				String itermID = null;
				String itermName = null;
				Image img = null;
				boolean add = true;
				noteExplorer.deleteAll();
				if (!SVC.sIsEqual(viewingID, SVC.ROOT_ID)) {
					img = Image.createImage(getLabel(3));
					noteExplorer.append(SVC.UP_STRING, img);
				}

				RecordEnumeration myRecEnum =
					myRec.enumerateRecords(null, comp, false);
				if (myRecEnum.hasNextElement()) {
					while (myRecEnum.hasNextElement()) {
						int recID = myRecEnum.nextRecordId();
						// Outside the root the parent-ID and name records are skipped, so only
						// child IDs are listed; at the root add stays true for each record.
						if (!SVC.sIsEqual(viewingID, SVC.ROOT_ID)) {
							add = (recID != SVC.INDEX_PARENT_ID && recID != SVC.INDEX_RECORD_NAME);
						}
						if (add) {
							itermID = new String(myRec.getRecord(recID));
							if (itermID.charAt(0)
								== SVC.PREFIX_FOLDER) {
								// A folder with no records beyond SVC.SYSTEM_RECORD gets the "e"
								// image, e.g. "/Res/folder" + "default" + "e" + ".gif".
								int childrenNum =
									svc_getRecoredNum(itermID);
								String suffix =
									(childrenNum > SVC.SYSTEM_RECORD)
										? ""
										: "e";
								// The cut item takes the getLabel(4) or getLabel(5) paths, which
								// add a "c" after folder or note.
								if (currentAction == SVC.CUT
									&& SVC.sIsEqual(
										itermID,
										cutID)) {
									img =
										Image.createImage(
											getLabel(4)
												+ myParas.model.FolderIcon
												+ suffix
												+ getLabel(6));
								} else {
									img =
										Image.createImage(
											getLabel(1)
												+ myParas.model.FolderIcon
												+ suffix
												+ getLabel(6));
								}
								itermName =
									svc_getRecoredValue(
										itermID,
										SVC.INDEX_RECORD_NAME);
								noteExplorer.append(itermName, img);

								// Counts folders so svc_getSelectedType can tell rows apart by
								// position.
								lastFolder++;
							} else {
								if (currentAction == SVC.CUT
									&& SVC.sIsEqual(
										itermID,
										cutID)) {
									img =
										Image.createImage(
											getLabel(5)
												+ myParas.model.NoteIcon
												+ getLabel(6));
								} else {
									img =
										Image.createImage(
											getLabel(2)
												+ myParas.model.NoteIcon
												+ getLabel(6));
								}
								itermName =
									svc_getRecoredValue(
										itermID,
										SVC.INDEX_RECORD_NAME);
								noteExplorer.append(
									itermName,
									img);
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			return;
		} finally {
			SVC.sReleaseRS(myRec);
		}
	}

	/**
	 * Loads stored settings into one page's controls: 1 security, 2 interface, 3 text, 4
	 * preferences, 5 communication. The caller must build that page's form first, since the
	 * controls are used through fields. Without a login it shows the login form and records
	 * settings as the return target. An exception stops the update, leaving the controls partly
	 * filled.
	 */
	public void svc_Setting_Show(int page) {
		if (!ISLOGIN) {
			//----- navigate to LOGIN ------//
			RejectFrom = 1;
			getDisplay().setCurrent(get_Login());
			return;
		} else {

			try {

				switch (page) {
					case 1 :
						chkLoginSecurity.setSelectedIndex(
							0,
							SVC.sIsEqual(myParas.model.SetLoginPassword, "1"));
						txtLoginPwd.setString(myParas.model.LoginPassword);
						txtConfirmLoginPwd.setString(
							myParas.model.LoginPassword);
						txtPwdHint.setString(myParas.model.PasswordHint);
						break;
					case 2 :
						// Stays -1 when the stored name is not in the list; setSelectedIndex then
						// throws and the catch below ends the page update.
						int folderIconSelectedIndex = -1;
						int noteIconSelectedIndex = -1;
						Image im = null;

						String text = getLabel(29);
						// Both groups are emptied first so reopening the page does not append the
						// previews twice.
						folderIcons.deleteAll();
						noteIcons.deleteAll();

						for (int i = 0; i < ifolders.length; i++) {
							text = ifolders[i];
							im =
								Image.createImage(
									getLabel(1)
										+ text
										+ getLabel(6));
							folderIcons.append(text, im);
							if (SVC.sIsEqual(text, myParas.model.FolderIcon))
								folderIconSelectedIndex = i;

						}
						for (int i = 0; i < inotes.length; i++) {
							text = inotes[i];
							im =
								Image.createImage(
									getLabel(2)
										+ text
										+ getLabel(6));
							noteIcons.append(text, im);
							if (SVC.sIsEqual(text, myParas.model.NoteIcon))
								noteIconSelectedIndex = i;

						}

						folderIcons.setSelectedIndex(
							folderIconSelectedIndex,
							true);
						noteIcons.setSelectedIndex(
							noteIconSelectedIndex,
							true);
						break;
					case 3 :
						// A stored value other than these three faces leaves the face choice as it
						// was.
						if (myParas.model.VFontFace == Font.FACE_SYSTEM) {
							choiceViewFace.setSelectedIndex(0, true);
						} else if (myParas.model.VFontFace == Font.FACE_MONOSPACE) {
							choiceViewFace.setSelectedIndex(1, true);
						} else if (myParas.model.VFontFace == Font.FACE_PROPORTIONAL) {
							choiceViewFace.setSelectedIndex(2, true);
						}
						// Style is a bit set: a stored 3 (BOLD 1 | ITALIC 2) ticks Bold and Italic
						// and clears Underlined.
						choiceViewStyle.setSelectedIndex(
							2,
							(myParas.model.VFontStyle & Font.STYLE_UNDERLINED) != 0);
						choiceViewStyle.setSelectedIndex(
							1,
							(myParas.model.VFontStyle & Font.STYLE_ITALIC) != 0);
						choiceViewStyle.setSelectedIndex(
							0,
							(myParas.model.VFontStyle & Font.STYLE_BOLD) != 0);
						if (myParas.model.VFontSize == Font.SIZE_SMALL) {
							choiceViewSize.setSelectedIndex(0, true);
						} else if (myParas.model.VFontSize == Font.SIZE_MEDIUM) {
							choiceViewSize.setSelectedIndex(1, true);
						} else if (myParas.model.VFontSize == Font.SIZE_LARGE) {
							choiceViewSize.setSelectedIndex(2, true);
						}
						if (myParas.model.ListWrap == List.TEXT_WRAP_DEFAULT) {
							choiceListWrap.setSelectedIndex(0, true);

						} else if (myParas.model.ListWrap == List.TEXT_WRAP_OFF) {
							choiceListWrap.setSelectedIndex(1, true);

						} else if (myParas.model.ListWrap == List.TEXT_WRAP_ON) {
							choiceListWrap.setSelectedIndex(2, true);

						}

						break;
					case 4 :
						choiceStartup.setSelectedIndex(
							0,
							myParas.model.Startup_ShowNewNote);
						choiceStartup.setSelectedIndex(
							1,
							myParas.model.Always_SendTo_Recycle);
						break;
					case 5 :
						txtSMSNumber.setString(myParas.model.SMSAddress);
						break;
				}
			} catch (Exception ex) {
			} finally {

			}
		}
	}

	/**
	 * Writes one page's controls into myParas.model and saves it, with page numbers as in
	 * svc_Setting_Show. Returns false when page-1 validation fails, when myParas is null on page
	 * 1, or on an exception; any other page number returns true without saving.
	 */
	public boolean svc_Setting_Save(int page) {
		boolean res = false;

		try {

			switch (page) {
				case 1 :
					if (myParas == null) {
						return res;
					}
					alertMessage = "";
					// Turning protection on needs a non-empty password typed twice alike. The
					// mismatch test runs last, so with the password empty and the confirmation "x"
					// the mismatch message wins.
					if (chkLoginSecurity.isSelected(0)) {
						String pwd = txtLoginPwd.getString();
						String cpwd = txtConfirmLoginPwd.getString();
						if (SVC.sIsEqual(pwd, "")) {
							alertMessage = getLabel(47);
						}
						if (!SVC.sIsEqual(pwd, cpwd)) {
							alertMessage = getLabel(30);
						}
						if (alertMessage
							!= "") {
							// The warning goes over the current form with no next screen, so the
							// user comes back to it to fix the fields.
							getDisplay().setCurrent(alert_info);
							alertType = AlertType.WARNING;
							svc_showAlertInfo(2000);
							return res;
						} else {
							myParas.model.LoginPassword = pwd;
							myParas.model.PasswordHint =
								txtPwdHint.getString();
						}

					}
					// Unticking the box only clears the flag; the stored password and hint stay as
					// they were.
					myParas.model.SetLoginPassword =
						(chkLoginSecurity.isSelected(0)) ? "1" : "0";

					myParas.saveParameters();
					break;
				case 2 :
					// With nothing chosen getSelectedIndex gives -1, getString throws, and the
					// method returns false.
					myParas.model.FolderIcon =
						folderIcons.getString(folderIcons.getSelectedIndex());
					myParas.model.NoteIcon =
						noteIcons.getString(noteIcons.getSelectedIndex());
					myParas.saveParameters();
					break;
				case 3 :
					if (choiceViewFace.isSelected(0)) {
						myParas.model.VFontFace = Font.FACE_SYSTEM;
					} else if (choiceViewFace.isSelected(1)) {
						myParas.model.VFontFace = Font.FACE_MONOSPACE;
					} else if (choiceViewFace.isSelected(2)) {
						myParas.model.VFontFace = Font.FACE_PROPORTIONAL;
					}
					// Starts at STYLE_PLAIN (0) and adds each ticked flag; the flags are distinct
					// bits, so adding equals OR: Bold + Underlined = 1 + 4 = 5.
					myParas.model.VFontStyle = Font.STYLE_PLAIN;
					if (choiceViewStyle.isSelected(0)) {
						myParas.model.VFontStyle += Font.STYLE_BOLD;
					}
					if (choiceViewStyle.isSelected(1)) {
						myParas.model.VFontStyle += Font.STYLE_ITALIC;
					}
					if (choiceViewStyle.isSelected(2)) {
						myParas.model.VFontStyle += Font.STYLE_UNDERLINED;
					}

					if (choiceViewSize.isSelected(0)) {
						myParas.model.VFontSize = Font.SIZE_SMALL;
					} else if (choiceViewSize.isSelected(1)) {
						myParas.model.VFontSize = Font.SIZE_MEDIUM;
					} else if (choiceViewSize.isSelected(2)) {
						myParas.model.VFontSize = Font.SIZE_LARGE;
					}
					if (choiceListWrap.isSelected(0)) {
						myParas.model.ListWrap = List.TEXT_WRAP_DEFAULT;
					} else if (choiceListWrap.isSelected(1)) {
						myParas.model.ListWrap = List.TEXT_WRAP_OFF;
					} else if (choiceListWrap.isSelected(2)) {
						myParas.model.ListWrap = List.TEXT_WRAP_ON;
					}

					myParas.saveParameters();
					break;
				case 4 :
					myParas.model.Startup_ShowNewNote =
						choiceStartup.isSelected(0);
					myParas.model.Always_SendTo_Recycle =
						choiceStartup.isSelected(1);
					myParas.saveParameters();
					break;
				case 5 :
					myParas.model.SMSAddress =
						txtSMSNumber.getString();
					myParas.saveParameters();
					break;
			}
		}
		catch (Exception ex) {
			return res;
		}
		res = true;
		return res;
	}

	/**
	 * Sends the note's content to the typed number through SMSSender, with the configured address
	 * as its first argument. In both outcomes the alert is queued ahead of the explorer list.
	 * Success shows the sender's returned text, or "Sent" when that text is empty, as a
	 * confirmation; a failure shows the exception message as an error.
	 */
	public void svc_SMS_Send() {
		try {
			String port = myParas.model.SMSAddress;
			String phonenum = txtPhoneNumber.getString();
			// An empty number is raised as an exception so it reaches the error alert like a send
			// failure.
			if (phonenum.length() == 0) {
				throw new Exception("Not enought information");
			}
			SMSSender smssender = new SMSSender(port, phonenum);
			alertMessage = smssender.send(myNote.model.Content);
			getDisplay().setCurrent(alert_info, get_noteExplorer());
			if (SVC.sIsEqual(alertMessage, "")) {
				alertMessage = "Sent";
			}
			alertType = AlertType.CONFIRMATION;
			svc_showAlertInfo(1000);
		} catch (Exception ex) {
			getDisplay().setCurrent(alert_info, get_noteExplorer());
			alertMessage = ex.getMessage();
			alertType = AlertType.ERROR;
			svc_showAlertInfo(2000);

		}
	}

	// Picks the alert icon from the alert type and shows the pending message.
	public void svc_showAlertInfo(int msec) {
		try {
			String impath = "/Res/hourglass.gif";
			// WARNING and ERROR get their own images. INFO uses a save image after creating a
			// folder or note, a settings image after saving settings, and the hourglass otherwise;
			// a null type keeps the hourglass.
			if (alertType == AlertType.WARNING)
				impath = "/Res/alert2.gif";
			else
				if (alertType == AlertType.ERROR)
					impath = "/Res/alert.gif";
				else
					if (alertType == AlertType.INFO) {
						if ((infoAlertType == SVC.CREATE_FOLDER)
							|| (infoAlertType == SVC.CREATE_NOTE))
							impath = "/Res/mysave.gif";
						else
							if (infoAlertType == SVC.SETTING) {
								impath = "/Res/banhrang.gif";
							}

					} else
						impath = "/Res/hourglass.gif";

			// Only fills the alert; the caller must already have made alert_info current or queued
			// it.
			alert_info.setTimeout(msec);
			alert_info.setImage(Image.createImage(impath));
			alert_info.setString(alertMessage);
			// Pending state is cleared so the next flow starts with no message, a null type and no
			// info kind.
			alertMessage = "";
			alertType = null;
			infoAlertType = SVC.NO_ACTION;
		} catch (Exception ex) {
		}
	}

	//=========================================================================//
	public String svc_doOkFromInput(
	) {
		// Checks the typed name and performs the action in currentAction, returning the text to
		// show. Empty or reserved names return before alertType changes; later failures return
		// with alertType null. Success clears the field, sets an INFO alert and returns
		// getLabel(7).
		String inStr = txtInput.getString();
		if (!isNotEmpty(inStr)) {
			return getLabel(8);
		} else
			if (!isAllowedName(inStr)) {
				return getLabel(19);
			} else {
				alertType = null;
				if (currentAction == SVC.CREATE_FOLDER) {
					// Clashes are checked only among items of the same type in the current folder,
					// so a note and a folder may share a name.
					if (isExist(inStr, SVC.PREFIX_FOLDER)) {
						return getLabel(20);
					} else {
						if (!svc_addNewFolder(inStr)) {
							return getLabel(65);
						}
					}
				} else
					if ((currentAction == SVC.CREATE_NOTE)
						|| (currentAction == SVC.EDIT_NOTE)) {
						if (isExist(inStr, SVC.PREFIX_NOTE)) {
							return getLabel(20);
						} else {
							// New notes and edited notes alike are added as new records under the
							// typed name.
							myNote.model.Name = inStr;
							if (!svc_addNewNote(myNote.model)) {
								return getLabel(65);
							}
						}
					} else
						if (currentAction == SVC.RENAME) {
							// An unchanged name skips the update but still reports success.
							if (!SVC.sIsEqual(inStr, activeName)) {
								if (activeID.charAt(0)
									== SVC.PREFIX_FOLDER) {
									// A fresh model carrying only the new name is passed with
									// activeID to the folder or note update.
									FolderInfo model =
										new FolderInfo();
									model.Name = inStr;
									svc_updateFolder(model);
								} else
									if (activeID.charAt(0)
										== SVC.PREFIX_NOTE) {
										NoteInfo model = new NoteInfo();
										model.Name = inStr;
										svc_updateNote(model);
									}
							}
						}
				//------------- CLEAR DATA in input form ------------//
				txtInput.setString("");
				alertType = AlertType.INFO;
				// CREATE_FOLDER here only selects the save image in svc_showAlertInfo, whichever
				// action succeeded.
				infoAlertType = SVC.CREATE_FOLDER;
				return getLabel(7);
			}
	}
	//=========================================================================//

	public boolean svc_addNewFolder(String name) {
		// Creates the folder's store through Folder.AddNew with the current folder as parent, then
		// appends its ID to the current folder's list. On any failure it returns false and keeps
		// currentAction.
		try {
			Folder folder = new Folder();
			FolderInfo model = new FolderInfo();
			model.ParentID = viewingID;
			model.Name = name;
			String newFolderID = folder.AddNew(model);
			if (newFolderID != null && svc_addIdToCurrentFolder(newFolderID)) {
				currentAction = SVC.NO_ACTION;
				return true;
			}

		} catch (Exception ex) {
		}
		return false;
	}

	public void svc_MoveToRecycle(String itermid) {
		// Appends the ID to the bin's list; the item's own store is not deleted here, so it can be
		// restored. Failures, including a missing bin store, are ignored.
		RecordStore myRec = null;
		try {
			myRec = RecordStore.openRecordStore(SVC.RECYCLE_ID, false);
			byte[] arr = itermid.getBytes();
			myRec.addRecord(arr, 0, arr.length);
		} catch (Exception ex) {
		} finally {
			SVC.sReleaseRS(myRec);
		}
	}

	public void svc_pasteIterm() {
		// Moves the cut item into the folder being viewed. Checks report through alertMessage and
		// a thrown exception: a folder may not go into its own subtree, and the destination may
		// not already hold a same-type item with that name. The parent record is rewritten, the ID
		// is added to the destination before being removed from sourceID's list, and the cut state
		// is cleared. Without a pending cut this only refreshes the list.
		try {
			if ((currentAction == SVC.CUT)
				&& (cutID != "")
				&& (cutID != null)) {
				if (cutID.charAt(0) == SVC.PREFIX_FOLDER) {
					if (SVC.isSubFolder(viewingID, cutID)) {
						alertMessage = getLabel(28);
						throw new Exception();
					}
					if (isExist(cutName, SVC.PREFIX_FOLDER)) {
						alertMessage = getLabel(27);
						throw new Exception();
					}
				} else
					if (cutID.charAt(0)
						== SVC.PREFIX_NOTE) {
						if (isExist(cutName, SVC.PREFIX_NOTE)) {
							alertMessage = getLabel(27);
							throw new Exception();
						}
					}
				svc_setRecoredValue(
					cutID,
					SVC.INDEX_PARENT_ID,
					viewingID);
				svc_addIdToCurrentFolder(cutID);
				svc_removeIdFromCurrentFolder(cutID, sourceID);
				cutID = "";
				sourceID = "";
				cutName = "";
				currentAction = SVC.NO_ACTION;
				alertMessage = "";
			}
			svc_nodeExplorer_Show();
		} catch (Exception ex) {
			// The message set before the throw is shown as a warning over the current screen.
			getDisplay().setCurrent(alert_info);
			alertType = AlertType.WARNING;
			svc_showAlertInfo(3000);
		}
	}
	//=========================================================================//
	////UPDATE ITERMS////////////////////
	//// folder

	public void svc_updateFolder(FolderInfo model) {
		// Applies model to the folder with activeID; on an exception currentAction is left
		// unchanged.
		try {
			Folder folder = new Folder();
			folder.UpdateBy(activeID, model);
			currentAction = SVC.NO_ACTION;
		} catch (Exception ex) {
		}
	}

	// note
	public boolean svc_addNewNote(NoteInfo model) {
		// Parents the note to the current folder, stores it through myNote and links its ID into
		// the folder's list.
		try {
			model.ParentID = viewingID;
			String newNoteID = myNote.AddNew(model);
			if (newNoteID != null && svc_addIdToCurrentFolder(newNoteID)) {
				currentAction = SVC.NO_ACTION;
				return true;
			}
		} catch (Exception ex) {
		} finally {
		}
		return false;
	}

	public void svc_updateNote(NoteInfo model) {
		// Applies model to the note with activeID through a separate Note instance; failures are
		// swallowed.
		try {
			Note note = new Note();
			note.UpdateBy(activeID, model);
			currentAction = SVC.NO_ACTION;
		} catch (Exception ex) {
		} finally {
		}
	}

	public String svc_deleteItermInCurrentList(String itermId) {
		// Returns an empty string on success or on a swallowed error, and the non-empty-folder
		// text when a folder still has children, which is left in place. Notes go to the bin when
		// the preference is on; folders, and notes with it off, have their store deleted. Then the
		// ID is removed from the current folder's list.
		String res = "";
		try {
			if (SVC.isFolder(itermId)) {
				if (!isEmptyFolder(itermId)) {
					res = getLabel(24);
					return res;
				}
			}
			if ((myParas.model.Always_SendTo_Recycle)
				&& (itermId.charAt(0) != SVC.PREFIX_FOLDER)) {
				svc_MoveToRecycle(itermId);
			} else {
				SVC.sDeleteRecordStore(itermId);
			}
			svc_removeIdFromCurrentFolder(itermId, viewingID);

		} catch (Exception ex) {
		}
		return res;
	}

	//----------////
	public String svc_EmptyRecycleBin() {
		// Deletes the store of each item in the bin and removes its ID from the bin list, keeping
		// the bin's own parent and name records. Returns the confirmation text, or an empty string
		// if an exception interrupts.
		RecordStore myRec = null;
		String res = "";
		try {
			myRec =
				RecordStore.openRecordStore(
					SVC.RECYCLE_ID,
					true);
			RecordEnumeration myRecEnum = null;
			String itermId = "";
			int count = 0;
			if (myRec.getNumRecords() > SVC.SYSTEM_RECORD) {
				myRecEnum = myRec.enumerateRecords(null, null, false);
				while (myRecEnum.hasNextElement()) {
					count = myRecEnum.nextRecordId();
					// Record IDs in a new store start at 1, and InitRecordStore added the bin's
					// parent and name records first, so IDs up to SYSTEM_RECORD are those records.
					if (count > SVC.SYSTEM_RECORD) {
						itermId = new String(myRec.getRecord(count));
						SVC.sDeleteRecordStore(itermId);
						svc_removeIdFromCurrentFolder(
							itermId,
							SVC.RECYCLE_ID);
					}
				}

			}
			res = "Recycle's empty!";
		} catch (Exception ex) {
		}
		return res;
	}

	public void svc_RecycleBin_Show() {
		// Lists the notes whose IDs the bin holds, using the explorer's icon rules; folder IDs in
		// the bin are not listed. The caller sets viewingID to the bin first, so the non-root test
		// skips the bin's parent and name records.
		RecordStore myRec = null;
		SortCompare comp = new SortCompare();
		try {
			if (myDisplay != noteExplorer) {
				getDisplay().setCurrent(get_noteExplorer());
				myDisplay = noteExplorer;
			}
			if (myDisplay == noteExplorer) {
				noteExplorer.setTitle(getLabel(64));
				noteExplorer.setFitPolicy(myParas.model.ListWrap);
				myRec =
					RecordStore.openRecordStore(
						SVC.RECYCLE_ID,
						true);
				String itermID = null;
				String itermName = null;
				Image img = null;
				boolean add = true;
				noteExplorer.deleteAll();
				RecordEnumeration myRecEnum =
					myRec.enumerateRecords(null, comp, false);
				if (myRecEnum.hasNextElement()) {
					while (myRecEnum.hasNextElement()) {
						int recID = myRecEnum.nextRecordId();
						if (!SVC.sIsEqual(viewingID, SVC.ROOT_ID)) {
							add = (recID != SVC.INDEX_PARENT_ID && recID != SVC.INDEX_RECORD_NAME);
						}
						if (add) {
							itermID = new String(myRec.getRecord(recID));
							if (itermID.charAt(0)
								== SVC.PREFIX_NOTE) {
								if (currentAction == SVC.CUT
									&& SVC.sIsEqual(
										itermID,
										cutID)) {
									img =
										Image.createImage(
											getLabel(5)
												+ myParas.model.NoteIcon
												+ getLabel(6));
								} else {
									img =
										Image.createImage(
											getLabel(2)
												+ myParas.model.NoteIcon
												+ getLabel(6));
								}
								itermName =
									svc_getRecoredValue(
										itermID,
										SVC.INDEX_RECORD_NAME);
								noteExplorer.append(
									itermName,
									img);
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			return;
		} finally {
			SVC.sReleaseRS(myRec);
		}
	}

	public void svc_setConfirm() {

		Image im = null;
		confirm.setType(AlertType.CONFIRMATION);
		try {
			if (currentAction == SVC.DELETE) {
				confirm.setString(
					"  "
						+ getLabel(22)
						+ "\"" + activeName + "\" ?");

				im = Image.createImage("/Res/alert.gif");
			} else
				if (currentAction == SVC.UPDATE) {
					confirm.setString(
						"  "
							+ getLabel(23)
							+ "\"" + activeName + "\" ?");
					im = Image.createImage("/Res/alert2.gif");
				}
			confirm.setImage(im);
		} catch (Exception ex) {
		}
	}

	public void svc_setCut() {
		//----DECLARE
		Image im = null;
		int sel = noteExplorer.getSelectedIndex();
		// Every row in the bin view is a note; elsewhere the type comes from the row's position.
		char type =
			(SVC.sIsEqual(viewingID, SVC.RECYCLE_ID))
				? SVC.PREFIX_NOTE
				: svc_getSelectedType(sel);
		cutName = noteExplorer.getString(sel);
		String iId = svc_getID(cutName, type);
		cutID = iId;
		try {
			if (currentAction == SVC.CUT) {
				if (SVC.sIsEqual(viewingID, SVC.RECYCLE_ID))
					svc_RecycleBin_Show();
				else
					if (SVC
						.sIsEqual(viewingID, sourceID))
						svc_nodeExplorer_Show();
			}

			currentAction = SVC.CUT;
			sourceID = viewingID;

			// Same empty-folder test as the list rebuild, so a cut folder keeps its empty or full
			// look.
			int childrenNum = svc_getRecoredNum(cutID);
			String suffix =
				(childrenNum > SVC.SYSTEM_RECORD) ? "" : "e";

			im =
				Image.createImage(
					(iId.charAt(0) == SVC.PREFIX_FOLDER)
						? getLabel(4)
							+ myParas.model.FolderIcon
							+ suffix
							+ getLabel(6)
						: getLabel(5)
							+ myParas.model.NoteIcon
							+ getLabel(6));

			noteExplorer.set(
				sel,
				noteExplorer.getString(sel),
				im);
			if (myDisplay != noteExplorer) {
				getDisplay().setCurrent(get_noteExplorer());
			}
		} catch (Exception ex) {
		}
	}

	private boolean svc_Login(String password) {
		// True while protection is off (SetLoginPassword is not "1"); otherwise true only for an
		// exact match with the stored password. Errors give false.
		boolean res = false;
		try {
			if (!SVC.sIsEqual(myParas.model.SetLoginPassword, "1")) {
				res = true;
			} else {
				res =
					SVC.sIsEqual(password, myParas.model.LoginPassword);
			}
		}
		catch (Exception ex) {
			return res;
		}
		return res;
	}

	public void svc_UpOneLevel(String currentid) {
		// Reads the parent ID from the current folder's store and lists that folder.
		viewingID =
			svc_getRecoredValue(currentid, SVC.INDEX_PARENT_ID);
		svc_nodeExplorer_Show();
	}

	public char svc_getSelectedType(int selIndex) {
		// Rows up to lastFolder from the last rebuild are folders, later rows notes. In a
		// subfolder with the up row and two folders, lastFolder is 2, so rows 1 and 2 are folders
		// and row 3 is a note.
		return (selIndex > lastFolder)
			? SVC.PREFIX_NOTE
			: SVC.PREFIX_FOLDER;
	}
	

	
public void svc_noteExplorer_ItermSelect() {
	// Handles a row chosen in the explorer or bin view. The up row goes to the parent, and the row
	// with the bin's name opens the bin's store. Otherwise the ID is found by name and type;
	// folders are entered and listed, and notes are loaded into myNote and shown in the viewer in
	// the configured font.
	try {
	    int selectedIndex = noteExplorer.getSelectedIndex();
		String selectedText = noteExplorer.getString(selectedIndex);
		if(!SVC.sIsEqual(selectedText,SVC.UP_STRING)) {
	    String itermID = "";
		if (SVC.sIsEqual(selectedText,SVC.RECYCLE_NAME)) {
			itermID = SVC.RECYCLE_ID;
		} else {
		 	char type =
		 		(SVC.sIsEqual(viewingID, SVC.RECYCLE_ID)) ? SVC.PREFIX_NOTE : svc_getSelectedType(selectedIndex);
			itermID = svc_getID(selectedText, type);
		}
		// Only folder IDs and IDs starting with 'R' become the new viewingID, but the list is
		// rebuilt for any non-note.
		if (!SVC.isNote(itermID)) {
			if (SVC.isFolder(itermID)
			    || itermID.charAt(0) == 'R')
				viewingID = itermID;
			svc_nodeExplorer_Show();
		} else {
			// Opening a note drops any pending cut.
			currentAction = SVC.NO_ACTION;
			cutID = "";
			myNote.loadNoteData(itermID);
			getDisplay().setCurrent(get_viewer());
			// activeID now names the opened note, so Update in the editor writes back to it.
			activeID = itermID;
			strViewerContent.setFont(
				Font.getFont(
					myParas.model.VFontFace,
					myParas.model.VFontStyle,
					myParas.model.VFontSize));
			strViewerContent.setText(myNote.model.Content);
			viewer.setTitle(myNote.model.Name);
		}

	} //---------- UP ONE LEVEL --------//
	else {
		svc_UpOneLevel(viewingID);
	}
	} catch (Exception ex) {
	} finally {
	}
}

	//-- svc_noteProperties_Show
	public void svc_noteProperties_Show(String noteid) {
		// Shows size and dates of the note in myNote, with size taken from the content length in
		// characters. 2500 gives "2 Kb(s)  452 byte(s)", 1024 gives only "1 Kb(s)  ", and empty
		// content gives no size text. Text is written only when noteid is null.
		getDisplay().setCurrent(get_noteProperties());
		int len = myNote.model.Content.length();
		String fsize = "";
		if (len >= 1024)
			fsize =
				Integer.toString(len / 1024)
					+ " Kb(s)  ";
		if ((len %= 1024) > 0)
			fsize += Integer.toString(len) + " byte(s)";
		if (noteid == null) {
			sNoteInfo.setText(
				"\n"
					+ getLabel(61)
					+ ":"
					+ fsize
					+ "\n"
					+ getLabel(50)
					+ myNote.model.CreatedDate
					+ "\n"
					+ getLabel(51)
					+ myNote.model.ModifiedDate);
		}
	}

	//-- svc_confirmOK
	public void svc_confirmOK(String itermId) {
		// Only a pending delete acts; the result becomes the alert shown while the list is
		// rebuilt, empty on success.
		String res = "";
		if (currentAction == SVC.DELETE) {
			res = svc_deleteItermInCurrentList(itermId);
		}
		alertMessage = res;
		svc_nodeExplorer_Show();
	}

	public void svc_confirmCancel() {
		svc_nodeExplorer_Show();
	}

	//-- isExist
	public boolean isExist(String name, char type) {
		// Searches the current folder's list for an item of the given type whose stored name
		// equals name exactly, case included. Returns false when nothing matches or the store
		// cannot be read.
		RecordStore myRec = null;
		String recName = "";
		String recID = "";
		boolean res = false;
		try {
			myRec =
				RecordStore.openRecordStore(
					viewingID,
					false);
			RecordEnumeration myRecEnum =
				myRec.enumerateRecords(null, null, true);
			while (myRecEnum.hasNextElement()) {
				recID = new String(myRecEnum.nextRecord());
				if (recID.charAt(0) == type) {
					recName =
						svc_getRecoredValue(
							recID,
							SVC.INDEX_RECORD_NAME);
					if (name.compareTo(recName) == 0) {
						res = true;
						break;
					}
				}
			}
		} catch (Exception ex) {
		} finally {
			SVC.sReleaseRS(myRec);
		}
		return res;
	}

	//isEmptyFolder
	public boolean isEmptyFolder(String id) {
		// True only when the store holds exactly SVC.SYSTEM_RECORD records, i.e. no child IDs; a
		// missing store counts as not empty.
		RecordStore myRec = null;
		boolean res = false;
		int r = 0;
		try {
			myRec = RecordStore.openRecordStore(id, false);
			r = myRec.getNumRecords();
			res = (r == SVC.SYSTEM_RECORD);
		} catch (Exception ex) {
		} finally {
			SVC.sReleaseRS(myRec);
		}
		return res;
	}

	public boolean svc_addIdToCurrentFolder(String new_id) {
		// Appends an ID to the list of the folder being viewed, creating that store if it does not
		// exist; returns false on failure.
		RecordStore myRec = null;
		byte[] arrBytes = null;
		boolean res = false;
		try {
			myRec =
				RecordStore.openRecordStore(
					viewingID,
					true);
			arrBytes = new_id.getBytes();
			myRec.addRecord(arrBytes, 0, arrBytes.length);
			res = true;
		} catch (Exception ex) {
		} finally {
			SVC.sReleaseRS(myRec);
		}
		return res;
	}

	public boolean svc_removeIdFromCurrentFolder(
		String itermid,
		String folderID) {
		// Deletes the first record in folderID whose value equals itermid and reports whether one
		// was found; the store must already exist.
		RecordStore myRec = null;
		RecordEnumeration myRecEnum = null;
		String recValue = null;
		boolean res = false;
		try {
			myRec =
				RecordStore.openRecordStore(
					folderID,
					false);
			myRecEnum =
				myRec.enumerateRecords(null, null, true);
			int recId;
			while (myRecEnum.hasNextElement()) {
				recId = myRecEnum.nextRecordId();
				recValue = new String(myRec.getRecord(recId));
				if (SVC.sIsEqual(recValue, itermid)) {
					myRec.deleteRecord(recId);
					res = true;
					break;
				}
			}

		} catch (Exception ex) {
		} finally {
			SVC.sReleaseRS(myRec);
		}
		return res;
	}

	public int svc_getRecoredNum(String recordStoreID) {
		// Record count of a store, or 0 when it cannot be opened.
		RecordStore myRec = null;
		int res = 0;
		try {
			myRec = RecordStore.openRecordStore(recordStoreID, false);
			if (myRec.getNumRecords() != 0)
				res = myRec.getNumRecords();

		} catch (Exception ex) {
		} finally {
			SVC.sReleaseRS(myRec);
		}
		return res;
	}

	public String svc_getRecoredValue(
		String recordStoreID,
		int index) {
		// Reads the record with ID index as a string; an empty or missing store gives an empty
		// string.
		RecordStore myRec = null;
		String res = "";
		try {
			myRec =
				RecordStore.openRecordStore(
					recordStoreID,
					false);
			if (myRec.getNumRecords() != 0)
				res = new String(myRec.getRecord(index));

		} catch (Exception ex) {
		} finally {
			SVC.sReleaseRS(myRec);
		}
		return res;
	}

	public String svc_setRecoredValue(
		String recordStoreID,
		int index,
		String value) {
		// Overwrites record index in an existing non-empty store; returns an empty string in every
		// case and ignores failures.
		RecordStore myRec = null;
		String res = "";
		try {
			myRec =
				RecordStore.openRecordStore(
					recordStoreID,
					false);
			if (myRec.getNumRecords() != 0) {
				byte[] arr = value.getBytes();
				myRec.setRecord(index, arr, 0, arr.length);
			}

		} catch (Exception ex) {
		} finally {
			SVC.sReleaseRS(myRec);
		}
		return res;
	}

	// Finds the ID of the item with the given name and type in the current folder
	public String svc_getID(String itermName, char type) {
		RecordStore myRec = null;
		RecordEnumeration myRecEnum = null;
		String res = "";
		String name = "";
		String id = "";
		boolean add = true;

		try {
			myRec =
				RecordStore.openRecordStore(
					viewingID,
					false);
			myRecEnum =
				myRec.enumerateRecords(null, null, true);
			// The up row has no stored name: at the root it resolves to the record at
			// INDEX_PARENT_ID, elsewhere to an empty string.
			if (!SVC.sIsEqual(itermName, SVC.UP_STRING)) {
				while (myRecEnum.hasNextElement()) {
					int recID = myRecEnum.nextRecordId();
					if (!SVC.sIsEqual(viewingID, SVC.ROOT_ID)) {
						add = (recID != SVC.INDEX_PARENT_ID && recID != SVC.INDEX_RECORD_NAME);
					}
					if (add) {
						id = (new String(myRec.getRecord(recID)));
						name =
							svc_getRecoredValue(
								id,
								SVC.INDEX_RECORD_NAME);
						// The first record matching both name and type wins.
						if (SVC.sIsEqual(itermName, name)
							&& id.charAt(0)
								== type) {
							res = id;
							return res;
						}
					}
				}
			} else
				if (SVC.sIsEqual(viewingID, SVC.ROOT_ID))
					res = new String(myRec.getRecord(SVC.INDEX_PARENT_ID));

		} catch (Exception ex) {
		} finally {
			SVC.sReleaseRS(myRec);
		}
		return res;
	}

	public String svc_getCurrentDateTimeString() {
		// Formats the time as hour:minute - AM/PM ;day-of-week,day/month/year with the 12-hour
		// HOUR field, no zero padding and Calendar's numeric weekday; 3 hours 7 minutes past noon
		// starts "3:7 - PM ;".
		Calendar c = Calendar.getInstance();
		String pmam = ((c.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM");
		//Month starts from : 0
		String t =
			Integer.toString(c.get(Calendar.HOUR))
				+ ":"
				+ Integer.toString(c.get(Calendar.MINUTE))
				+ " - "
				+ pmam
				+ " ;"
				+ Integer.toString(c.get(Calendar.DAY_OF_WEEK))
				+ ","
				+ Integer.toString(c.get(Calendar.DAY_OF_MONTH))
				+ "/"
				+ Integer.toString(c.get(Calendar.MONTH) + 1)
				+ "/"
				+ Integer.toString(c.get(Calendar.YEAR));
		return t;
	}

	public void svc_updateActiveIterm() {
		// Resolves the selected explorer row into activeName and activeID using the position-based
		// type.
		activeName =
			noteExplorer.getString(noteExplorer.getSelectedIndex());
		activeID =
			svc_getID(
				activeName,
				svc_getSelectedType(noteExplorer.getSelectedIndex()));
	}

	//--    clearActive--------//
	public void clearActive() {
		// Forgets the selected item so nothing later acts on a stale activeID.
		activeName = "";
		activeID = "";
	}

	// Creates the default parameter records and the recycle bin on first run.
	public void InitRecordStore() {
		RecordStore myRec = null;
		RecordStore myRecycle = null;
		byte[] arr;
		String text = "";
		try {
			myRec =
				RecordStore.openRecordStore(SVC.PARA_ID, true);
			if (myRec.getNumRecords() <= 0) {
				// Records are added in index order from 1, so each record ID equals its
				// SVC.INDEX_PARA_ constant, since IDs in a fresh store start at 1 and rise by one
				// per add.
				for (int order = 1;
					order <= SVC.NUM_OF_PARA;
					order = order + 1) {
					// Defaults are an empty password, hint and SMS address, the "default" icon
					// sets, protection flag "0", and 0 for font, wrap and startup values. 0 is
					// Font.FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM and List.TEXT_WRAP_DEFAULT.
					if (order == SVC.INDEX_PARA_LOGIN_PASSWORD) {
						text = "";
						arr = text.getBytes();
						myRec.addRecord(arr, 0, arr.length);
					} else if (order == SVC.INDEX_PARA_FORLDER_ICON) {
						text = "default";
						arr = text.getBytes();
						myRec.addRecord(arr, 0, arr.length);
					} else if (order == SVC.INDEX_PARA_NOTE_ICON) {
						text = "default";
						arr = text.getBytes();
						myRec.addRecord(arr, 0, arr.length);
					} else if (order == SVC.INDEX_PARA_SET_PASSWORD) {
						text = "0";
						arr = text.getBytes();
						myRec.addRecord(arr, 0, arr.length);
					} else if (order == SVC.INDEX_PARA_PASSWORD_HINT) {
						text = "";
						arr = text.getBytes();
						myRec.addRecord(arr, 0, arr.length);
					} else if (order == SVC.INDEX_PARA_VFontFace) {
						text = Integer.toString(0);
						arr = text.getBytes();
						myRec.addRecord(arr, 0, arr.length);
					} else if (order == SVC.INDEX_PARA_VFontStyle) {
						text = Integer.toString(0);
						arr = text.getBytes();
						myRec.addRecord(arr, 0, arr.length);
					} else if (order == SVC.INDEX_PARA_VFontSize) {
						text = Integer.toString(0);
						arr = text.getBytes();
						myRec.addRecord(arr, 0, arr.length);
					} else if (order == SVC.INDEX_PARA_ListWrap) {
						text = Integer.toString(0);
						arr = text.getBytes();
						myRec.addRecord(arr, 0, arr.length);
					} else if (order == SVC.INDEX_PARA_STARTUP_SHOWNEWNOTE) {
						text = Integer.toString(0);
						arr = text.getBytes();
						myRec.addRecord(arr, 0, arr.length);
					} else if (order == SVC.INDEX_PARA_SMS_ADDRESS) {
						text = "";
						arr = text.getBytes();
						myRec.addRecord(arr, 0, arr.length);
					}
				}
			}
			myRecycle =
				RecordStore.openRecordStore(SVC.RECYCLE_ID, true);
			// Like a folder, the bin gets a parent record holding the root ID, then its name
			// record, so its items follow after them.
			if (myRecycle.getNumRecords() <= 0) {
				text = SVC.ROOT_ID;
				arr = text.getBytes();
				myRecycle.addRecord(arr, 0, arr.length);
				text = SVC.RECYCLE_NAME;
				arr = text.getBytes();
				myRecycle.addRecord(arr, 0, arr.length);
			}
		} catch (Exception ex) {
		} finally {
			SVC.sReleaseRS(myRec);
			SVC.sReleaseRS(myRecycle);
		}
	}
	//===========================================//

	// True if the name is neither the "up" entry nor the recycle bin name.
	public static boolean isAllowedName(String name) {
		// The up string is matched exactly; the bin's name is matched ignoring case.
		return !SVC.sIsEqual(name,SVC.UP_STRING) && !SVC.sIsEqual(name.toLowerCase(), SVC.RECYCLE_NAME.toLowerCase());

	}

	// True if the name is shorter than 50 characters.
	public static boolean isShortName(String name) {
		return (name.length() < 50);
	}

	// True if the name is not empty.
	public static boolean isNotEmpty(String name) {
		return !SVC.sIsEqual(name, "") && name != null;
	}

	public void svc_view_datafromURL(String url) {
		// Fetches text with io.getData and shows it in the viewer as an unsaved note named by the
		// URL, placed in the current folder and dated now. The pending cut and active item are
		// cleared. Any exception, fetch errors included, is shown as an error alert over the
		// explorer list.
		try {
			if (url != null) {
				io myIO = new io();
				myIO.getData(url);
				currentAction = SVC.NO_ACTION;
				cutID = "";
				clearActive();
				getDisplay().setCurrent(get_viewer());
				strViewerContent.setFont(
					Font.getFont(
						myParas.model.VFontFace,
						myParas.model.VFontStyle,
						myParas.model.VFontSize));
				myNote.model.Content = myIO.getContent();
				myNote.model.Name = url;
				myNote.model.ParentID = viewingID;
				myNote.model.CreatedDate = SVC.sGetCurrentDateTimeString();
				strViewerContent.setText(myNote.model.Content);
				viewer.setTitle(myNote.model.Name);
			}
		} catch (Exception ex) {
			getDisplay().setCurrent(alert_info, get_noteExplorer());
			alertMessage = ex.getMessage();
			alertType = AlertType.ERROR;
			svc_showAlertInfo(2000);

		} finally {
		}
	}
}
