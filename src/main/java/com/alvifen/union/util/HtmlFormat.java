package com.alvifen.union.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Rich text from the server shown in a WebView: images are fitted to the screen width.
 */
public class HtmlFormat {

    /**
     * useage:给html内容的图片设置宽度自适应
     *
     * @param htmltext html片段
     * @return 完整html
     */
    public static String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext == null ? "" : htmltext);
        for (Element img : doc.getElementsByTag("img")) {
            img.attr("width", "100%").attr("height", "auto").attr("style", "width:100%;height:auto");
        }
        doc.head().append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">");
        return doc.toString();
    }
}
