// Part of the local stand-in for the app's REST server (stubs/server), for local runs and tests:
// GET /logo/<key>.png answers one plain placeholder (a solid circle) for every operator key, and
// GET /plans a plain HTML page listing the seeded operators by category.
package com.lanbefen.localserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pages {
    private static byte[] logo;

    private Pages() {
    }

    static void logo(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().endsWith(".png")) {
            LocalServer.send(ex, 404, "text/plain", "Not found");
            return;
        }
        synchronized (Pages.class) {
            if (logo == null) {
                BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = image.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setColor(new Color(0x3F51B5));
                g.fillOval(0, 0, 96, 96);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                logo = png.toByteArray();
            }
        }
        LocalServer.send(ex, 200, "image/png", logo);
    }

    static void plans(HttpExchange ex, Store store) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>Plans</title></head><body><h1>Operators</h1>");
        synchronized (store) {
            for (Map.Entry<String, List<JsonObject>> category : store.operators.entrySet()) {
                html.append("<h2>").append(store.categories.get(category.getKey())).append("</h2>")
                        .append("<table border=\"1\"><tr><th>Operator</th><th>Code</th><th>Service type</th></tr>");
                for (JsonObject op : category.getValue()) {
                    html.append("<tr><td>").append(op.get("serviceProvider").getAsString())
                            .append("</td><td>").append(op.get("inCode").getAsString())
                            .append("</td><td>").append(op.get("serviceType").getAsString()).append("</td></tr>");
                }
                html.append("</table>");
            }
        }
        LocalServer.send(ex, 200, "text/html", html.append("</body></html>").toString());
    }
}
