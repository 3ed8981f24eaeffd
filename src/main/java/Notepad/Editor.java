/*
 * Declares a Canvas whose constructor, key handlers and paint method are all empty.
 */
package Notepad;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

class Editor extends Canvas {

    public Editor() {
    }

    protected void keyRepeated(int keyCode) {
    }

    protected void keyPressed(int keyCode) {
    }

    protected void paint(Graphics graphics) {
    }
}
