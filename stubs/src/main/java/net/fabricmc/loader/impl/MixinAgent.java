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
					// The environment key of an object entry is ignored, so a client-only config
					// is applied on a server too; Fabric Loader applies such configs only on the
					// side they name.
					Mixins.addConfiguration(entry.isJsonObject()
							? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString());
				}
			}
		}
		IMixinTransformer transformer = factory.createTransformer();
		inst.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || SKIPPED.stream().anyMatch(name::startsWith)) return null;
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable t) {
					// The JVM drops a transformer's exceptions silently.
					t.printStackTrace();
					throw t;
				}
			}
		});
	}

	public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
		public String getName() { return "NotchCraft agent"; }
		public boolean isValid() { return true; }
		public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }

		public void offer(IMixinInternal internal) {
			super.offer(internal);
			if (internal instanceof IMixinTransformerFactory f) factory = f;
		}

		public IClassProvider getClassProvider() { return this; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
		public URL[] getClassPath() { return new URL[0]; }
		public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

		public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
			return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
		}

		public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

		public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }

		public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
			return getClassNode(name, runTransformers, 0);
		}

		public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
				throws ClassNotFoundException, IOException {
			try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
				if (in == null) throw new ClassNotFoundException(name);
				ClassNode node = new ClassNode();
				new ClassReader(in.readAllBytes()).accept(node, readerFlags);
				return node;
			}
		}
	}

	public static final class Properties implements IGlobalPropertyService {
		private final Map<IPropertyKey, Object> values = new HashMap<>();
		private record Key(String name) implements IPropertyKey {}
		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }

		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }

		public String getPropertyString(IPropertyKey key, String defaultValue) {
			Object value = values.get(key);
			return value != null ? value.toString() : defaultValue;
		}
	}
}
