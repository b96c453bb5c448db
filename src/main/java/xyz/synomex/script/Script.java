package xyz.synomex.script;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticListener;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;

import xyz.synomex.client.Chat;
import xyz.synomex.gui.Component;
import xyz.synomex.gui.ModuleComponent;
import xyz.synomex.module.Category;
import xyz.synomex.module.Module;

public class Script {
	public List<String> loadErrors;
	public Object instance;
	public URLClassLoader classLoader;
	public Class<?> scriptClass;
	public String name, hash, className;
	public boolean failed, loadString, encrypted;
	public String[] encryptedNames;

	public Script(String name) {
		this.name = name;
		this.className = ScriptText.randomClassName(200);
	}

	public String methodName(ScriptEvent event) {
		if (encrypted && encryptedNames != null) return encryptedNames[event.ordinal()];
		return event.getNormalName();
	}

	public void printErrors(List<String> errors) {
		if (!ScriptUtil.inGame()) return;
		if (!loadString && !encrypted) {
			for (String e : errors) Chat.print(e);
		} else {
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < errors.size(); i++) {
				String s = errors.get(i).trim();
				s = Chat.color(s);
				s = Chat.strip(s);
				sb.append(s).append("\n");
			}
			String title = errors.get(0);
			String encryptedLog = "";
			try {
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ScriptCrypto.logKey().getBytes(StandardCharsets.UTF_8), "AES"));
				byte[] encrypt = cipher.doFinal(sb.toString().trim().getBytes(StandardCharsets.UTF_8));
				encryptedLog = Base64.getEncoder().encodeToString(encrypt);
			} catch (Exception ignored) {
			}
			Chat.print(title);
			Chat.print(" &7err: &cHidden due to " + (loadString ? "load string" : "encryption"));
			if (encryptedLog.isEmpty()) {
				Chat.print(" &7enc: &cError encrypting error log");
			} else {
				ChatComponentText base = new ChatComponentText(Chat.color("&7[&dR&7]&r  &7enc: &cClick to copy"));
				ChatStyle style = new ChatStyle();
				style.func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(Chat.color("&7Click to copy"))));
				style.func_150241_a(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, encryptedLog));
				Defaults.mc.field_71439_g.func_145747_a(base.func_150255_a(style));
			}
		}
	}

	public void reportError(Exception e, boolean runtime) {
		if (e.getCause() == null) return;
		List<String> parts = new ArrayList<>();
		if (runtime) {
			parts.add("&7Runtime error during script &b" + name);
		} else {
			parts.add("&7Error loading script &b" + name);
		}
		parts.add(" &7err: &c" + e.getCause().getClass().getSimpleName());
		StackTraceElement[] stack = e.getCause().getStackTrace();
		if (stack.length > 0) {
			StackTraceElement cause = stack[0];
			for (StackTraceElement value : e.getCause().getStackTrace()) {
				if (value.getClassName().equalsIgnoreCase(className)) {
					cause = value;
					break;
				}
			}
			parts.add(" &7line: &c" + (cause.getLineNumber() - 20));
			parts.add(" &7src: &c" + (runtime ? cause.getMethodName() : "init"));
		}
		printErrors(parts);
		if (!runtime) {
			if (loadErrors == null) loadErrors = new ArrayList<>();
			loadErrors.addAll(parts);
		}
	}

	public void deleteClassFiles() {
		File[] files = ScriptManager.tempDir.listFiles(this::isOwnClassFile);
		if (files == null) return;
		for (File file : files) file.delete();
	}

	public boolean deriveNames(String hash) {
		if (hash == null || hash.length() != 32) return false;
		ScriptEvent[] events = ScriptEvent.values();
		encryptedNames = new String[events.length];
		for (int i = 0; i < events.length; i++) {
			String derived = events[i].deriveEncryptedName(hash);
			if (derived == null) {
				encryptedNames = null;
				return false;
			}
			encryptedNames[i] = derived;
		}
		return true;
	}

	public boolean isOwnClassFile(File dir, String name) {
		return name.equals(className + ".class") || (name.startsWith(className + "$") && name.endsWith(".class"));
	}

	public boolean isInnerClassFile(File dir, String name) {
		return name.startsWith(className + "$") && name.endsWith(".class");
	}

	public void removeModule() {
		Module mod = ScriptManager.scripts.get(this);
		if (mod == null || Category.scripts.manager == null) return;
		for (Component comp : Category.scripts.manager.modules) {
			if (((ModuleComponent) comp).mod != mod) continue;
			mod.disable();
			Category.scripts.manager.removeModule(mod, (ModuleComponent) comp);
			break;
		}
	}

	public boolean compile(String js) {
		if (!ScriptManager.tempDir.isDirectory()) ScriptManager.tempDir.mkdirs();
		if (ScriptManager.compiler == null) {
			failed = true;
			return false;
		}
		JavaFileManager fileManager = null;
		try {
			Diagnostics diagnostics = new Diagnostics(this);
			fileManager = ScriptManager.compiler.getStandardFileManager(diagnostics, null, null);
			List<String> options = new ArrayList<>();
			options.add("-d");
			options.add(ScriptManager.TEMP_PATH);
			options.add("-XDuseUnsharedTable");
			boolean deobf = (boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");
			if (!deobf) {
				options.add("-classpath");
				String decodedClasspath = ScriptManager.classpath;
				try {
					decodedClasspath = URLDecoder.decode(decodedClasspath, "UTF-8");
				} catch (UnsupportedOperationException | UnsupportedEncodingException ignored) {
				}
				options.add(decodedClasspath);
			}
			StringBuilder code = new StringBuilder();
			for (String import_ : ScriptManager.IMPORTS) {
				code.append("import ").append(import_).append(";\n");
			}
			code.append("public class ").append(className).append(" extends ").append(ScriptManager.BASE_CLASS).append(" {\n").append(js).append("\n}");
			Source source = new Source(className, code.toString());
			ScriptManager.compiler.getTask(null, fileManager, diagnostics, options, null, Collections.singletonList(source)).call();
			classLoader = new URLClassLoader(new URL[]{ScriptManager.tempDir.toURI().toURL()}, Launch.classLoader);
			scriptClass = classLoader.loadClass(className);
			instance = scriptClass.getDeclaredConstructor().newInstance();
			File[] inner = ScriptManager.tempDir.listFiles(this::isInnerClassFile);
			if (inner != null) {
				for (File file : inner) {
					String innerName = file.getName().substring(0, file.getName().length() - ".class".length());
					classLoader.loadClass(innerName);
				}
			}
			return true;
		} catch (Exception e) {
			failed = true;
			reportError(e, false);
			return false;
		} finally {
			deleteClassFiles();
			if (fileManager != null) {
				try {
					fileManager.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	public void unload() {
		scriptClass = null;
		instance = null;
		encryptedNames = null;
		if (classLoader != null) {
			try {
				classLoader.close();
			} catch (IOException ignored) {
			}
			classLoader = null;
		}
		deleteClassFiles();
		removeModule();
	}

	static class Source extends SimpleJavaFileObject {
		final String code;

		Source(String name, String code) {
			super(URI.create("string:///" + name.replace('.', '/') + Kind.SOURCE.extension), Kind.SOURCE);
			this.code = code;
		}

		@Override
		public CharSequence getCharContent(boolean ignoreErrors) {
			return code;
		}
	}

	static class Diagnostics implements DiagnosticListener<JavaFileObject> {
		final Script script;

		Diagnostics(Script script) {
			this.script = script;
		}

		@Override
		public void report(Diagnostic<? extends JavaFileObject> diagnostic) {
			String message = diagnostic.getMessage(null);
			if (message.equals("unchecked or unsafe operations")) return;
			if (message.contains("SpongePowered") || message.contains("ObfuscationService") || message.contains("recompile with")) return;
			String error = message;

			if (error.contains("\n")) {
				error = error.split("\n")[0];
			}
			List<String> parts = new ArrayList<>();
			parts.add("&7Error loading script &b" + script.name);

			if (error.contains("ScriptDefaults")) {
				if (error.startsWith("incompatible types: ")) {
					String[] split = error.split(" ");
					StringBuilder newError = new StringBuilder();
					for (String part : split) {
						if (part.contains("ScriptDefaults.")) {
							int index = part.lastIndexOf('.');
							part = part.substring(index + 1);
						}
						newError.append(part).append(' ');
					}
					error = newError.toString();
				} else if (error.contains("no suitable constructor found")) {
					error = "no suitable constructor found";
				} else if (error.contains("cannot be applied to given types")) {
					error = "method cannot be applied to given types";
				} else if (error.contains("bad operand type")) {
					error = "bad operand type for unary operator";
				} else if (error.contains("is not public in") || error.contains("has private access") || error.contains("has protected access")) {
					error = "cannot find symbol";
				} else if (error.contains("is already defined") || error.contains("incomparable types:")) {
					error = error.replace(ScriptDefaults.class.getName() + ".", "");
				} else {
					error = "unknown error, report this to dev (err 1)";
				}
			} else if (error.contains("cannot access net.")) {
				error = "no suitable constructor found";
			}

			if (error.contains(script.className)) {
				int index = error.indexOf(" in class");
				if (index != -1) {
					StringBuilder newError = new StringBuilder();
					newError.append(error, 0, index);
					index = error.indexOf(" ", index + " in class ".length());
					if (index != -1) {
						newError.append(error.substring(index));
					}
					error = newError.toString();
				} else if (error.contains(".java")) {
					if (error.contains("unsafe")) {
						error = "unchecked or unsafe operations";
					} else {
						error = "unknown error, report this to dev (err 2)";
					}
				}
				if (error.contains(script.className + ".")) {
					error = error.replace(script.className + ".", "");
				}
			}

			parts.add(" &7err: &c" + error);

			JavaFileObject jfo = diagnostic.getSource();
			if (jfo != null) {
				try {
					String code = jfo.getCharContent(true).toString();
					int position = (int) diagnostic.getPosition();
					if (position < 0) return;
					String cut = code.substring(0, position);
					String[] split = cut.split("\\n");
					int line = split.length - 20;
					if (line < 0) return;
					parts.add(" &7line: &c" + line);
					cut = code.substring(position);
					split = cut.split("\\n");
					String source = split[0].trim();
					if (!source.isEmpty()) parts.add(" &7src: &c" + source);
				} catch (IOException ignored) {
				}
			}
			script.printErrors(parts);
			if (script.loadErrors == null) script.loadErrors = new ArrayList<>();
			script.loadErrors.addAll(parts);
		}
	}
}
