// Minecraft stand-in.
package net.minecraft.network.chat;

import java.io.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;

public record MutableComponent(String text, boolean translatable) implements Component {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /**
     * Reads only en_us, and only when called; Minecraft loads the selected language from resource
     * packs.
     */
    public static void loadTranslations(String namespace) throws IOException {
        try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            Matcher entry = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes()));
            while (entry.find()) TRANSLATIONS.put(entry.group(1), entry.group(2));
        }
    }

    /** Text is not drawn with its formatting in this stand-in. */
    public MutableComponent withStyle(ChatFormatting format) { return this; }

    @Override
    public String getString() { return translatable ? TRANSLATIONS.getOrDefault(text, text) : text; }
}
