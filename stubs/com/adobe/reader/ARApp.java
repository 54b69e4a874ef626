/*
 * Stand-in for the PDF reader library's application class, which can't be had here. The app's
 * module only names it.
 */
package com.adobe.reader;

public class ARApp {
}
