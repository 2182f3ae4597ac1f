/*
 * An empty class body that declares no fields, methods or supertype.
 */
package com.fendaria.sport.ui.adapter;

public class SignUpAdapter {
}
