package xyz.synomex.script;

import java.util.Random;

public final class ScriptText {

    private ScriptText() {
    }

    private static final Random RANDOM = new Random();

    // make a random string containing I's and l's (indistinguishable)
    public static String randomClassName(int length) {
        String chars = "Il";
        StringBuilder stringBuilder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            stringBuilder.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return stringBuilder.toString();
    }

    // returns index just past the end quote
    public static int skipLiteral(String str, int idx, char quote) {
        boolean escaped = false;
        char c;
        for (++idx; idx < str.length(); ) {
            c = str.charAt(idx++);
            if (escaped) {
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == quote) {
                break;
            }
        }
        return idx;
    }

    // will turn '\u0061' to 'a'
    public static String decodeUnicodeEscapes(String str) {
        if (str == null || str.indexOf('\\') < 0) {
            return str;
        }
        StringBuilder out = new StringBuilder(str.length());
        for (int i = 0, len = str.length(); i < len; i++) {
            char c = str.charAt(i);
            if (c == '\\' && i + 1 < len && str.charAt(i + 1) == 'u') {
                // count consecutive preceding backslashes
                int preceding = 0;
                for (int k = i - 1; k >= 0 && str.charAt(k) == '\\'; k--) {
                    preceding++;
                }
                if ((preceding & 1) == 1) {
                    out.append(c);
                    continue;
                }
                int idx = i + 2;
                while (idx < len && str.charAt(idx) == 'u') {
                    idx++;
                }
                if (idx + 4 > len) {
                    out.append(c);
                    continue;
                }
                int code = 0;
                boolean ok = true;
                for (int j = 0; j < 4; j++) {
                    int digit = Character.digit(str.charAt(idx + j), 16);
                    if (digit < 0) {
                        ok = false;
                        break;
                    }
                    code = (code << 4) | digit;
                }
                if (ok) {
                    out.append((char) code);
                    i = idx + 3;
                } else {
                    out.append(c);
                }
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    // removes '\u200B' but keeps 'A'
    public static String dropIgnorable(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder out = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!Character.isIdentifierIgnorable(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }

    public static String stripComments(String script) {
        int length = script.length();
        char[] chs = script.toCharArray();
        StringBuilder out = new StringBuilder(length);
        boolean inString = false, inCharLiteral = false;
        boolean inLineComment = false, inBlockComment = false;
        boolean isPrevCharBackslash = false;
        char ch, next;
        try {
            for (int i = 0; i < length; i++) {
                ch = chs[i];
                if (inLineComment) {
                    if (ch == '\n' || ch == '\r') {
                        inLineComment = false;
                        out.append(ch);
                        if (ch == '\r' && i + 1 < length && chs[i + 1] == '\n') {
                            out.append('\n');
                            i++;
                        }
                    }
                } else if (inBlockComment) {
                    if (ch == '*' && i + 1 < length && chs[i + 1] == '/') {
                        inBlockComment = false;
                        i++;
                    }
                } else if (inString) {
                    // save
                    out.append(ch);

                    // handle states
                    if (!isPrevCharBackslash) {
                        if (ch == '\\') {
                            isPrevCharBackslash = true;
                        } else if (ch == '"') {
                            inString = false;
                        }
                    } else {
                        isPrevCharBackslash = false;
                    }
                } else if (inCharLiteral) {
                    // save
                    out.append(ch);

                    // handle states
                    if (!isPrevCharBackslash) {
                        if (ch == '\\') {
                            isPrevCharBackslash = true;
                        } else if (ch == '\'') {
                            inCharLiteral = false;
                        }
                    } else {
                        isPrevCharBackslash = false;
                    }
                } else if (ch == '/' || ch == '"' || ch == '\'') {
                    if (ch == '/' && i + 1 < length) {
                        next = chs[i + 1]; // next
                        if (next == '/') {
                            inLineComment = true;
                            i++;
                        } else if (next == '*') {
                            inBlockComment = true;
                            i++;
                        } else {
                            out.append('/');
                        }
                    } else if (ch == '"') {
                        inString = true;
                        out.append('"');
                    } else {
                        inCharLiteral = true;
                        out.append('\'');
                    }
                } else {
                    out.append(ch);
                }
            }
        } catch (Exception e) {
            return script;
        }
        return out.toString();
    }

    // returns true if any "m" + 14 hex chars appear immediately followed (ignoring whitespace)
    // by '('. Skips string/char literals. Catches payloads written on any line.
    public static boolean callsMangledName(String script) {
        int len = script.length();
        for (int i = 0; i < len; i++) {
            char c = script.charAt(i);
            if (c == '"' || c == '\'') {
                i = skipLiteral(script, i, c) - 1; // resume right after the literal
                continue;
            }
            if (c != 'm') {
                continue;
            }
            int end = i + 15; // 'm' + 14 hex
            if (end > len) {
                return false; // not enough chars left anywhere
            }
            if (i > 0 && Character.isJavaIdentifierPart(script.charAt(i - 1))) {
                continue; // preceded by another identifier char; not a standalone token
            }
            boolean hex = true;
            for (int j = i + 1; j < end; j++) {
                char h = script.charAt(j);
                if ((h < '0' || h > '9') && (h < 'a' || h > 'f')) {
                    hex = false;
                    break;
                }
            }
            if (!hex) {
                continue;
            }
            if (end < len && Character.isJavaIdentifierPart(script.charAt(end))) {
                continue; // longer identifier like "mabc...123x"
            }

            int j = end;
            while (j < len && script.charAt(j) <= ' ') {
                j++; // skip whitespace/newlines
            }
            if (j < len && script.charAt(j) == '(') {
                return true;
            }
            i = end - 1; // resume scanning after the token
        }
        return false;
    }

    public static boolean isSafe(String script, boolean encrypted) {
        script = decodeUnicodeEscapes(script);
        script = dropIgnorable(script);
        script = stripComments(script);
        if (!encrypted && callsMangledName(script)) {
            return false;
        }
        script = script.replaceAll("\\s+", "");
        for (String s : ScriptManager.BLOCKED) {
            if (script.contains(s)) {
                return false;
            }
        }
        return true;
    }

}
