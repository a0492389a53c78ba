/*
 * Plain holder for one book's title and drawable resource id, which GridAdapter draws in its grid
 * cells.
 */
package com.tallefen.object;

public class BookInfo {
	public String bookTitle;
	public int bookImageId;

	public BookInfo() {

	}
}
