/*
 * An activity that adds nothing of its own, inheriting all behavior unchanged from Capacitor's
 * BridgeActivity.
 */
package com.amazon.shop;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
