/*
 * Wraps an HTML fragment in a full page whose viewport and style fit it to the device width.
 */
package com.quadetix.xj.utils;

public class HtmlUtil {

    /**
     * 把富文本片段包成完整页面：适配屏幕宽度，图片不超出屏幕
     */
    public static String getHtmlData(String body) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head>";
        // A null body gives an empty page instead of the text "null".
        return "<html>" + head + "<body>" + (body == null ? "" : body) + "</body></html>";
    }
}
