/*
 * A singleton that shortens HTML text for display. It keeps tags out of the visible-character
 * count and counts each <br> or </br> as two characters. Once the count passes the limit, it cuts
 * at the next space and appends "...". Text that ends before such a cut is returned unchanged.
 */
package com.ralberex.utils;

public class TextEllipser {
	
	private static TextEllipser ref;
	
	private TextEllipser(){}
	
	public static TextEllipser getInstance() {
		if (ref == null)
			ref = new TextEllipser();
		return ref;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
	
	/**
	 * text must be non-empty, since the first character is read before any length check. With
	 * "Hello big world" and a limit of 5, the five letters bring the count to 5. The space makes
	 * it 6, which is over 5, so the method returns "Hello ...", with the space kept before the
	 * dots.
	 */
	public String getEllipsedHTMLSubstring(String text, int CHARCOUNT){
		boolean count=true,keepCounting = true;
		int charRawCount = 0,charCount = 0, i=0;

		// charCount always moves in step with i, so it marks how far into the raw string the cut
		// falls, tags included.
		do{
			if(text.charAt(i)=='<'){
				switch(isBreak(i,text)){
				case 0 :
					// A tag that is not a break stops visible counting until the closing '>'.
					count = false;
					break;
				case 1:
					i+=4;
					charRawCount+=2;
					charCount+=4;
					break;
				case 2:
					i+=5;
					charRawCount+=2;
					charCount+=5;
					break;
				}
				// A break at the very end of the text means no cut is needed.
				if(i>=text.length()){
					return text;
				}
			}

			if(text.charAt(i)=='>'){
				count = true;
			}

			if(count){
				charRawCount+=1;
			}

			charCount+=1;
			// The cut is delayed until a space appears, so words are not split. If no space
			// follows, the whole text comes back.
			if(charRawCount>CHARCOUNT){
				if(text.charAt(i)==' '){
					keepCounting = false;
				}
			}
			i++;
			if(i>=text.length()){
				return text;
			}
			System.out.print(text.charAt(i));
		}while(keepCounting);

		return text.substring(0,charCount)+"...";
	}
	
	/**
	 * 
	 * @param i
	 * @param text
	 * @return - 0=NO, 1=BR; 2=/BR
	 */
	private int isBreak(int i, String text){
		String sub1 = text.substring(i,Math.min(i+4,text.length()));
		String sub2 = text.substring(i,Math.min(i+5,text.length()));
		
		return sub1.equalsIgnoreCase("<br>")?1:(sub2.equalsIgnoreCase("</br>")?2:0);

	}

}
