/*
 * Empty class; MainActivity uses only its simple name as a log tag.
 */
package com.cyvevel.a2deutsch;

public class InterstitialAdActivity {
}
