/*
 * Defines an empty class with no fields or methods, usable only as a marker type.
 */
package com.dralero.dsuser.bean.event;

public class CartEvent {
}
