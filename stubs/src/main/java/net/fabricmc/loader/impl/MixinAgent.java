// Stand-in for Fabric Loader's Mixin set-up: a Java agent that applies the mixin configs named by fabric.mod.json files.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.nio.charset.*;
import java.security.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/** Premain-Class of the stubs jar: runs every class the application loads through Mixin. */
public final class MixinAgent {
	private static final List<String> SKIPPED = List.of("java/", "jdk/", "sun/", "org/spongepowered/", "org/objectweb/");
	private static IMixinTransformerFactory factory;

	public static void premain(String args, Instrumentation inst) throws IOException {
		MixinBootstrap.init();
		Enumeration<URL> mods = ClassLoader.getSystemResources("fabric.mod.json");
		while (mods.hasMoreElements()) {
			try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
				JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
				for (JsonElement entry : mod.has("mixins") ? mod.getAsJsonArray("mixins") : List.<JsonElement>of()) {
					Mixins.addConfiguration(entry.isJsonObject()
							? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString());
				}
			}
		}
		IMixinTransformer transformer = factory.createTransformer();
		inst.addTransformer(new ClassFileTransformer() {
			@Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
									byte[] bytes) {
				if (name == null || SKIPPED.stream().anyMatch(name::startsWith)) { return null; }
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable t) {
					// The JVM ignores a transformer's exceptions, so make them visible here.
					t.printStackTrace();
					throw t;
				}
			}
		});
	}

	/** The Mixin service: finds classes and their bytes through the system class loader. */
	public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
		@Override public String getName() { return "NotchCraft agent"; }
		@Override public boolean isValid() { return true; }
		@Override public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }

		@Override public void offer(IMixinInternal internal) {
			super.offer(internal);
			if (internal instanceof IMixinTransformerFactory f) { factory = f; }
		}

		@Override public IClassProvider getClassProvider() { return this; }
		@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
		@Override public ITransformerProvider getTransformerProvider() { return null; }
		@Override public IClassTracker getClassTracker() { return null; }
		@Override public IMixinAuditTrail getAuditTrail() { return null; }
		@Override public Collection<String> getPlatformAgents() { return List.of(); }
		@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		@Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
		@Override public URL[] getClassPath() { return new URL[0]; }
		@Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

		@Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
			return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
		}

		@Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
			return findClass(name, initialize);
		}

		@Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
			return getClassNode(name, true, 0);
		}

		@Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
			return getClassNode(name, runTransformers, 0);
		}

		@Override public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
				throws ClassNotFoundException, IOException {
			try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
				if (in == null) { throw new ClassNotFoundException(name); }
				ClassNode node = new ClassNode();
				new ClassReader(in.readAllBytes()).accept(node, readerFlags);
				return node;
			}
		}
	}

	/** Mixin's global properties, kept in a map. */
	public static final class Properties implements IGlobalPropertyService {
		private final Map<IPropertyKey, Object> values = new HashMap<>();
		private record Key(String name) implements IPropertyKey {}
		@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
		@Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		@Override public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }

		@Override @SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }

		@Override public String getPropertyString(IPropertyKey key, String defaultValue) {
			Object value = values.get(key);
			return value != null ? value.toString() : defaultValue;
		}
	}
}
