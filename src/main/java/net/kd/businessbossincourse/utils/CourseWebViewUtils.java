/*
 * Rewrites an HTML fragment with Jsoup so it fits a phone-width WebView, and returns the changed
 * document as a string. The passes run in a fixed order over one parsed Document. Iframes get a
 * JavaScript onload hook and fluid sizing, and images and videos get auto size and a 100%
 * max-width. Paragraphs holding images or spans get a fixed margin, p, div and span get justified
 * text and 170% line height, and font gets line height. Links get a JavaScript click handler, and
 * last of all every element gets word-break:break-all; the injected scripts call methods on
 * window.app.
 */
package net.kd.businessbossincourse.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.baselog.LogUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CourseWebViewUtils {
    public static String getPhoneHtml(String html) {
        //解析内容
        Document document = Jsoup.parse(html);
        // Turning pretty printing off stops Jsoup adding line breaks and indentation to the
        // output, which could otherwise put visible whitespace between inline elements.
        document.outputSettings().prettyPrint(false);
        LogUtils.d("###" , document.html());

        //根据对应的标签获取对应的数据
        Elements imgs = document.getElementsByTag("img");
        Elements iframes = document.getElementsByTag("iframe");
        Elements videos = document.getElementsByTag("video");

        // Only non-empty img and video collections go in here; iframes are handled in their own
        // loop below.
        List<Elements> medias = new ArrayList<Elements>( 2 );
        if ( null != imgs && imgs.size() > 0 ) {
            medias.add( imgs );
        }
        if ( null != videos && videos.size() > 0 ) {
            medias.add( videos );
        }

        if ( null != iframes && iframes.size() > 0 ) {
            for ( Element iframe : iframes ) {
                Matcher matcher;

                //多媒体宽
                String style = iframe.attr("width");
                int width = 0;
                // The first run of digits is taken as the size, so width="560px" gives 560 and
                // width="100%" gives 100; a missing or digitless value leaves 0.
                if ( !TextUtils.isEmpty( style ) && ( matcher = Pattern.compile("\\d+").matcher( style ) ).find()){
                    width = Integer.parseInt( matcher.group() );
                }
                //多媒体高
                style = iframe.attr("height");
                int height = 0;
                if ( !TextUtils.isEmpty( style ) && ( matcher = Pattern.compile("\\d+").matcher( style ) ).find()){
                    height = Integer.parseInt( matcher.group() );
                }

                LogUtils.d(CourseWebViewUtils.class.getName(), "图片宽:" + width);
                LogUtils.d(CourseWebViewUtils.class.getName(), "图片高:" + height);
                // Only an iframe with both sizes known gets the onload hook, which hands
                // window.app.changeElementSize the page body width, the original width and height,
                // and the element id.
                if ( width > 0 && height > 0 ){
                    String id = iframe.attr("id");
                    // The callback needs an id to find the element, so one is generated when
                    // absent and written back to the iframe.
                    if ( TextUtils.isEmpty( id ) ) {
                        id = UUID.randomUUID().toString();
                        iframe.attr("id" , id);
                    }
                    // Backslashes are escaped before single quotes so the id can sit inside a
                    // single-quoted JavaScript string; reversing the order would double the
                    // backslash added in front of each quote.
                    iframe.attr("onload", "window.app.changeElementSize(" + "document.body.clientWidth,"  + width + "," + height+ ",'" + id.replace("\\", "\\\\").replace("'", "\\'") + "')");
                }

                //多媒体标签宽高自适应
                iframe.attr("width","100%");
                iframe.attr("height","auto");
                style = iframe.attr("style");
                // An existing max-width is kept as is; otherwise max-width:100% is appended, with
                // a semicolon added only when the style does not already end in one.
                if (TextUtils.isEmpty(style)) {
                    iframe.attr("style", "max-width:" + "100%");
                } else {
                    style = style.trim();
                    int widthLocation = style.indexOf("max-width");
                    if (widthLocation < 0) {
                        if (style.endsWith(";")) {
                            style += "max-width:" + "100%";
                        } else {
                            style += ";max-width:" + "100%";
                        }
                    }
                    iframe.attr("style" , style);
                }
            }
        }
        //修改媒体样式
        if ( medias.size() > 0 ) {
            for ( Elements media : medias ) {
                for (Element element : media) {
                    LogUtils.d(CourseWebViewUtils.class.getName(), "nodeName=" + element.nodeName());
                    //自适应
                    element.attr("width", "auto");
                    element.attr("height", "auto");

                    String style = element.attr("style");
                    if (TextUtils.isEmpty(style)) {
                        element.attr("style", "max-width:" + "100%");
                        // Images with no style also get rounded corners; this overwrites the value
                        // set on the line above rather than appending to it.
                        if ( "img".equals( element.nodeName() ) ){
                            element.attr("style", "max-width:" + "100%" + ";border-radius: 4px");
                        }
                        // The merging below needs an existing style, so an element that had none
                        // is finished here.
                        continue;
                    }
                    style = style.trim();
                    int widthLocation = style.indexOf("max-width");
                    String newStyle = null;
                    if (widthLocation < 0) {
                        if (style.endsWith(";")) {
                            newStyle = style + "max-width:" + "100%";
                        } else {
                            newStyle = style + ";max-width:" + "100%";
                        }
                    } else {
                        // Example: "color:red;max-width:300px;border:0" gives subStyle
                        // "max-width:300px;border:0", endLocation 15 and subReplace
                        // "max-width:300px;", which becomes "max-width:100%;". String.replace
                        // changes every occurrence of that text.
                        String subStyle = style.substring(widthLocation);
                        int endLocation = subStyle.indexOf(";");
                        if (endLocation < 0) {
                            // With no semicolon after it, the max-width declaration runs to the
                            // end of the style, so the whole tail is replaced.
                            newStyle = style.replace(subStyle, "max-width:" + "100%" );
                        } else {
                            String subReplace = subStyle.substring(0, (endLocation + 1));
                            newStyle = style.replace(subReplace, "max-width:" + "100%;");
                        }
                    }

                    // Images also get rounded corners and height:auto; an existing "height:"
                    // declaration is replaced up to its semicolon, so "height:200px;" becomes
                    // "height:auto;".
                    if ( "img".equals( element.nodeName() ) ){
                        newStyle += ";border-radius: 4px";
                        int heightLocation = newStyle.indexOf("height:");
                        if (heightLocation < 0 ) {
                            newStyle += ";height:auto;";
                        }else{
                            String subStyle = newStyle.substring(heightLocation);
                            int endLocation = subStyle.indexOf( ";" );
                            String subReplace = subStyle.substring(0 , ( endLocation + 1 ) );
                            newStyle = newStyle.replace( subReplace , "height:auto;"  );
                        }
                    }
                    element.attr("style", newStyle);
                }
            }
        }

        //修改<P>标签的样式
        Elements ps = document.getElementsByTag("p");
        // Margins are rewritten before the text pass below changes paragraph styles, so each
        // paragraph's original style is read here.
        for ( Element p : ps ) {
            String pStyle = p.attr("style");
            changeMarginStyle(p, pStyle , "img" );
            changeMarginStyle(p, pStyle , "span" );
        }

        //设置文本样式
        Elements divs = document.getElementsByTag("div");
        Elements spans = document.getElementsByTag("span");
        List<Elements> texts = new ArrayList<Elements>( 2 );
        // The p collection from the margin pass is reused, so paragraphs also get text styling.
        if ( null != ps && ps.size() > 0 ) {
            texts.add( ps );
        }
        if ( null != divs && divs.size() > 0 ) {
            texts.add( divs );
        }
        if ( null != spans && spans.size() > 0 ) {
            texts.add( spans );
        }
        for ( Elements text : texts ) {
            for ( Element element : text ) {
                String style = element.attr( "style" );
                // An element with no style gets the full justified-text and wrapping block.
                if (TextUtils.isEmpty(style)) {
                    element.attr("style", "text-align:justify;text-justify:inter-ideograph;line-height:170%;word-wrap:break-word;word-break:break-all");
                    continue;
                }
                style = style.trim();
                // If line-height is already present the style is only trimmed. Otherwise
                // line-height and wrapping rules are appended, plus the justify rules when neither
                // text-align nor text-justify appears.
                int charSpacingLocation = style.indexOf("line-height");
                if (charSpacingLocation < 0) {
                    if (style.endsWith(";")) {
                        if (style.contains("text-align") || style.contains("text-justify")) {
                            style += "line-height:170%;word-wrap:break-word;word-break:break-all";
                        } else {
                            style += "text-align:justify;text-justify:inter-ideograph;line-height:170%;word-wrap:break-word;word-break:break-all";
                        }
                    } else {
                        if (style.contains("text-align") || style.contains("text-justify")) {
                            style += ";line-height:170%;word-wrap:break-word;word-break:break-all";
                        } else {
                            style += ";text-align:justify;text-justify:inter-ideograph;line-height:170%;word-wrap:break-word;word-break:break-all";
                        }
                    }
                }
                element.attr("style", style);
            }
        }

        //设置文字样式
        Elements fonts = document.getElementsByTag("font");
        for ( Element font : fonts ) {
            String style = font.attr( "style" );
            if (TextUtils.isEmpty(style)) {
                font.attr("style", "line-height:170%");
                continue;
            }
            style = style.trim();
            // As in the text pass, a font that already has a line-height is left as it was apart
            // from trimming.
            int lineHeightLocation = style.indexOf("line-height");
            String newStyle = style;
            if (lineHeightLocation < 0) {
                if (style.endsWith(";")) {
                    newStyle = style + "line-height:170%";
                } else {
                    newStyle = style + ";line-height:170%";
                }
            }
            font.attr("style", newStyle);
        }

        //将链接转换成原生
        Elements aes = document.getElementsByTag("a");
        if ( null != aes && aes.size() > 0 ) {
            for (Element a : aes) {
                String href = a.attr("href");
                // Any existing style on the link is replaced, not merged.
                a.attr("style", "word-break:break-all");
                // A link without an href keeps its markup and gets no click handler.
                if (TextUtils.isEmpty(href)) {
                    continue;
                }
                // The same escaping order as for the iframe id lets the href pass as one
                // single-quoted string to window.app.goToWebPage.
                a.attr("onclick", "window.app.goToWebPage('" + href.replace("\\", "\\\\").replace("'", "\\'") + "')");
            }
        }

        //设置所有元素
        for ( Element element : document.getAllElements() ) {
            String style = element.attr("style");
            if (TextUtils.isEmpty(style)) {
                element.attr("style", "word-break:break-all");
                continue;
            }
            style = style.trim();
            if (!style.contains("word-break:break-all")) {
                if (style.endsWith(";")) {
                    style += "word-break:break-all";
                } else {
                    style += ";word-break:break-all";
                }
            }
            element.attr("style", style);
        }
        // toString gives the whole document's HTML, including the html, head and body wrappers
        // Jsoup adds when parsing a fragment.
        return document.toString();

    }

    /**
     * Replaces a paragraph's margin: declaration with "margin: 5px 0px;" only when the paragraph
     * holds a tagName element and has a style containing "margin:". Example: "margin:10px
     * 20px;color:#333" gives subReplace "margin:10px 20px;" and the result "margin: 5px
     * 0px;color:#333". Properties such as margin-top do not match "margin:".
     */
    private static void changeMarginStyle(Element p, String pStyle, String tagName ) {
        Elements images = p.getElementsByTag(tagName);
        if ( null != images && images.size() > 0 ){
            String style = p.attr("style");
            if ( TextUtils.isEmpty( pStyle ) ){
                return;
            }
            int marginLocation = style.indexOf("margin:");
            if ( marginLocation < 0 ){
                return;
            }
            String subStyle = pStyle.substring( marginLocation );
            int endLocation = subStyle.indexOf( ";" );
            // With no semicolon, the declaration runs to the end of the style, so the whole tail
            // is replaced.
            String subReplace = endLocation < 0 ? subStyle : subStyle.substring(0 , ( endLocation + 1 ) );
            style = pStyle.replace( subReplace , "margin: 5px 0px;"  );
            p.attr("style" ,  style );
        }
    }
}
