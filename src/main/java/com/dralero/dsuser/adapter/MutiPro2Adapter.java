package com.dralero.dsuser.adapter;

/**
 * The favourites' recommend grid, with the rows of MutiProAdapter.
 */
public class MutiPro2Adapter extends MutiProAdapter {
}
