package backend;

import com.dratatec.ui.constants.AddressEnum;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Backend stand-in, frame routes: the URL table (appsys/getUrl), the share page, placeholder images. */
public final class CommonApi {
    private static final Map<String, byte[]> PNGS = new HashMap<>();

    static void register(Map<String, Api> r, Store s) {
        r.put("/appsys/getUrl", q -> {
            Map<String, String> m = new LinkedHashMap<>();
            for (AddressEnum a : AddressEnum.values()) m.put(a.name(), s.base + "api/" + a.name());
            m.put("androidUrl", s.base + "share");
            return Api.ok(m);
        });
        r.put("/share", q -> new Api.Raw("text/html; charset=utf-8",
                "<html><body><h3>节目汇</h3><p>分享页</p></body></html>".getBytes(StandardCharsets.UTF_8)));
        r.put("/img/", q -> new Api.Raw("image/png", png(q.path())));
    }

    /** A 64x64 PNG of one colour taken from the name's hash. */
    private static synchronized byte[] png(String name) throws Exception {
        byte[] b = PNGS.get(name);
        if (b == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(new Color(name.hashCode() & 0xFFFFFF | 0x404040));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            PNGS.put(name, b = out.toByteArray());
        }
        return b;
    }
}
