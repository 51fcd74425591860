/*
 * Cleans user-posted markup: jsoup strips HTML down to a whitelist, runs of whitespace are
 * collapsed, and then image and video markers are either deleted or swapped for a link to linkUrl.
 * The whitelist is built once in the constructor and shared by every clean call. For truncation,
 * processSection and processMatch split the text into MarkupSection pieces in reading order.
 * cleanAndTruncate then emits each piece's link HTML but counts the length of its plain rendered
 * text.
 */
package com.ralberex.utils;

import static java.util.regex.Pattern.CASE_INSENSITIVE;
import static java.util.regex.Pattern.MULTILINE;
import static java.util.regex.Pattern.compile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class MarkupUtils {

    private static final String EMPTY_STRING = "";
    private static final String IMAGE_LINK_CONTENT = "[View Photo]";
    private static final String VIDEO_LINK_CONTENT = "[View Video]";
    private static final String IMAGE_TITLE = "View Photo";
    private static final String VIDEO_TITLE = "View Video";
    
    /**
     * Matches only tags that begin exactly with <img src=", up to the first following >. Tags with
     * other attributes first, or with single quotes, are not matched.
     */
    private static final Pattern imgHtmlPattern = compile("\\<img src=\".*?\".*?\\>", CASE_INSENSITIVE | MULTILINE);
    private static final Pattern imgBbCodePattern = compile("\\[img\\].*?\\[\\/img\\]", CASE_INSENSITIVE | MULTILINE);
    private static final Pattern youtubeBbCodePattern = compile("\\[youtube\\].*?\\[\\/youtube\\]", CASE_INSENSITIVE | MULTILINE);

    /**
     * Comma-separated tag list. While it is empty, the constructor's first loop adds nothing.
     */
    private String allowedTags = EMPTY_STRING;
    private String imgAttributes = "src";
    
    private Whitelist whitelist = new Whitelist();

    /**
     * Splits the two comma lists into tokens and registers each one on the shared whitelist, so
     * every jsoup clean call in this class uses the same rules.
     */
    public MarkupUtils() {
        //Add all Allowed Tags to whitelist
        StringTokenizer st = new StringTokenizer(allowedTags, ",");
        while (st.hasMoreTokens()) {
            whitelist.addTags(st.nextToken());
        }
        st = new StringTokenizer(imgAttributes, ",");
        while(st.hasMoreTokens()){
            whitelist.addAttributes("img", st.nextToken());
        }
    }

    public String clean(String string, String linkUrl) {
        String sanitizedString = sanitizeHTML(string);
        // Sanitizing comes first. Media markers are removed next, before cleanBBCode strips quote
        // and attach blocks.
        return cleanBBCode(removeMediaLinks(sanitizedString, linkUrl));
    }

    public String cleanAndTruncate(String string, String linkUrl, int maxLength) {
        String sanitizedString = sanitizeHTML(string);
        List<MarkupSection> sections = new ArrayList<MarkupSection>();
        // Fills sections in text order, e.g. "Hi [img]x[/img] there" gives "Hi ", the image, "
        // there".
        processSection(sanitizedString, linkUrl, sections);
        int stringLength = 0;
        StringBuffer renderedString = new StringBuffer();
        for (MarkupSection section : sections) {
            // A break happens only before a media section that would pass maxLength once some text
            // is already out. Plain text is never cut, so the result can be longer than maxLength.
            // With maxLength 20, "Hello world " (12) plus a photo (12) gives 24. That is over 20,
            // so only "Hello world " is returned. A media section at the start is always kept,
            // because stringLength is still 0.
            if((section.renderedString.length() + stringLength) > maxLength && section.replacedSection && stringLength > 0){
                break;
            }
            // Appends the link HTML but adds only the visible text length, so markup inside the
            // href does not use up the budget.
            renderedString.append(section.replacedString);
            stringLength += section.renderedString.length();
        }
        return renderedString.toString();
    }
    
    public String sanitizeHTML(String string) {
        String jsoupCleanedString = Jsoup.clean(string, whitelist);
        return cleanWhitespace(jsoupCleanedString);
    }

    public String sanitizeHTML(String string, int length) {
        // Length counts the characters of the cleaned markup, tags included, not just the visible
        // text.
        return subString(cleanWhitespace(Jsoup.clean(string, whitelist)), length);
    }
    
    public String subString(String string, int length) {
        // Cutting can leave a tag half open. Running Jsoup.clean again filters the cut text
        // through the whitelist once more.
        return Jsoup.clean(string.substring(0, Math.min(length, string.length())), whitelist);
    }
   
    public String removeMediaLinks(String string, String linkUrl){
        return removeImages(removeTheYoutubes(string, linkUrl), linkUrl);
    }
    
    public String removeImages(String string, String linkUrl) {
        return removeBBCode(imgHtmlPattern.matcher(string).replaceAll(EMPTY_STRING), "img");
    }

    public String removeTheYoutubes(String string, String linkUrl) {
        return removeBBCode(string, "youtube");

    }

    public String removeBBCode(String string, String code) {
        // code becomes part of the regex as it is, so callers pass plain tag names. MULTILINE does
        // not let . match newlines, so a pair split across lines stays. The lazy .*? ends each
        // match at the first closing tag.
        return compile("\\[" + code + "\\].*?\\[\\/" + code + "\\]", CASE_INSENSITIVE | MULTILINE).matcher(string).replaceAll(EMPTY_STRING);
    }

    public String textifyLinks(String string) {
        Document doc = Jsoup.parseBodyFragment(string);
        Elements links = doc.select("a[href]");
        Iterator<Element> itt = links.iterator();
        while (itt.hasNext()) {
            Element e = itt.next();
            // Each link is replaced by a text node holding its href, so the link text is lost. The
            // result is the body element's HTML, <body> wrapper included.
            e.tagName("span");
            e.replaceWith(new TextNode(e.attr("href"), EMPTY_STRING));
        }
        return doc.body().toString();
    }
    
    public String cleanBBCode(String string){
        // Whole quote blocks, inner text and all, are deleted, not just their tags.
        string = compile("\\[quote.*?\\](.*?)\\[\\/quote.*?\\]", CASE_INSENSITIVE | MULTILINE).matcher(string).replaceAll("");
        string = compile("\\[attach.*?\\].*?\\[/attach.*?\\]", CASE_INSENSITIVE | MULTILINE).matcher(string).replaceAll("");
        return compile("\\[\\/[^]]\\]", MULTILINE).matcher(string).replaceAll("");
    }
    
    
    public String cleanWhitespace(String string){
        // Collapses mixed runs of spaces and tabs to one space, and each run of newlines to a
        // single <br />. For example, "a\t b\n\nc" becomes "a b<br />c".
        string = compile("( |\t){1,}").matcher(string).replaceAll(" "); 
        return compile("[\n]+").matcher(string).replaceAll("<br />");
    }
    
    public static boolean matchesMediaLinks(String string) {
    	// null and "" both return false before any matcher is built.
    	if (string == null || string.isEmpty()) {
    		return false;
    	}
        Matcher m = imgHtmlPattern.matcher(string);
        return (m.find() || imgBbCodePattern.matcher(string).find() || youtubeBbCodePattern.matcher(string).find());
    }
      
    /**
     * Recursive. The HTML image pattern is tried first, then image BBCode, then YouTube. The first
     * pattern that matches splits the text. If none match, the whole string becomes one unreplaced
     * section.
     */
    private void processSection(String string, String linkUrl, List<MarkupSection> sections) {
        Matcher m = imgHtmlPattern.matcher(string);
        if (m.find()) {
            processMatch(string, linkUrl, m, imgHtmlPattern, sections);
        } else {
            m = imgBbCodePattern.matcher(string);
            if (m.find()) {
                processMatch(string, linkUrl, m, imgBbCodePattern, sections);
            } else {
                m = youtubeBbCodePattern.matcher(string);
                if (m.find()) {
                    processMatch(string, linkUrl, m, youtubeBbCodePattern, sections);
                } else {
                    MarkupSection section = new MarkupSection();
                    section.originalString = string;
                    section.renderedString = string;
                    section.replacedString = string;
                    sections.add(section);
                }
            }
        }
    }

    private void processMatch(String string, String linkUrl, Matcher m, Pattern p, List<MarkupSection> sections) {
        // The prefix is processed before the match is added and the postfix after it, which keeps
        // the sections list in reading order.
        if(m.start() > 0){
            String stringPrefix = string.substring(0, m.start());
            processSection(stringPrefix, linkUrl, sections);
        }
        String matchedSection = string.substring(m.start(), m.end());
        MarkupSection section = null;
        // Pattern does not override equals, so this compares references. It only works because the
        // caller passes one of the static pattern fields.
        if (p.equals(imgHtmlPattern)) {
            section = processImgHtmlSection(matchedSection, linkUrl);
        } else if (p.equals(imgBbCodePattern)) {
            section = processImgBBCodeSection(matchedSection, linkUrl);
        } else if (p.equals(youtubeBbCodePattern)) {
            section = processYoutubeSection(matchedSection, linkUrl);
        }
        sections.add(section);
        if(m.end() < string.length()){
            String stringPostfix = string.substring(m.end());
            processSection(stringPostfix, linkUrl, sections);
        }
    }
    
    private MarkupSection processImgHtmlSection(String string, String linkUrl){
        MarkupSection section = new MarkupSection();
        section.originalString = string;
        Matcher m = imgHtmlPattern.matcher(string);
        // replaceAll resets the matcher each time, so the same matcher can serve both
        // replacements.
        section.replacedString = m.replaceAll(getImageLink(linkUrl));
        section.renderedString = m.replaceAll(IMAGE_LINK_CONTENT);
        section.replacedSection = true;
        return section;
    }
    
    private MarkupSection processImgBBCodeSection(String string, String linkUrl){
        MarkupSection section = new MarkupSection();
        section.originalString = string;
        Matcher m = imgBbCodePattern.matcher(string);
        section.replacedString = m.replaceAll(getImageLink(linkUrl));
        section.renderedString = m.replaceAll(IMAGE_LINK_CONTENT);
        section.replacedSection = true;
        return section;
    }
    
    private MarkupSection processYoutubeSection(String string, String linkUrl){
        MarkupSection section = new MarkupSection();
        section.originalString = string;
        Matcher m = youtubeBbCodePattern.matcher(string);
        section.replacedString = m.replaceAll(getBBCodeLink(linkUrl, VIDEO_TITLE));
        section.renderedString = m.replaceAll(VIDEO_LINK_CONTENT);
        section.replacedSection = true;
        return section;
    }
    
    private String getImageLink(String linkUrl){
        return "<a href=\"" + linkUrl + "\">" + IMAGE_LINK_CONTENT + "</a>";
    }
    
    private String getBBCodeLink(String linkUrl, String text){
        // With VIDEO_TITLE this yields "[View Video]", the same text as VIDEO_LINK_CONTENT, so the
        // counted length matches the link text.
        return "<a href=\"" + linkUrl + "\">" + "[" + text + "]" + "</a>";
    }
    
    //Holds a piece of the markup: the original string, its replacement and its rendered text
    private class MarkupSection{
        /**
         * The raw matched or unmatched text, kept as-is.
         */
        public String originalString;
        /**
         * Plain text whose length counts toward maxLength.
         */
        public String renderedString;
        /**
         * True only for image or video sections. Only these sections can trigger the truncation
         * stop.
         */
        public boolean replacedSection;
        /**
         * HTML that ends up in the output, holding a link for media sections and the original text
         * otherwise.
         */
        public String replacedString;

        @Override
        public String toString() {
            return "original: " + originalString + ", replaced: " + replacedString + "rendered: " + renderedString + ", replaced section: " + replacedSection;
        }
    }
}
