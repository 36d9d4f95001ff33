// Android resource + AAR step for a plain Maven build.  Run by gmavenplus-plugin
// (goal execute, phase generate-sources) with the Maven `project` bound.
//
//  1. every resolved dependency of <type>aar</type> is unpacked under target/aar/;
//     its classes.jar replaces the .aar as that artifact's file and the artifact
//     gets an artifact handler that puts it on the class path, so kotlinc, javac
//     and surefire (compile/test scopes kept) see the AAR classes;
//  2. each AAR's res/ is copied to target/android/aar-res/ with the few rewrites
//     that the old aapt (v1, API 29) needs (see step 2 below);
//  3. framework symbols newer than API 29 that the AARs use (attr/lStar,
//     color/system_*, ...) are compiled into a stub "android" package whose IDs
//     come from android-all's android.R classes; it is given to aapt as the first -I;
//  4. aapt makes the resource apk for Robolectric and R.java for the app package;
//     library packages get R.java either from aapt (--extra-packages, full copies)
//     or, by default, written from aapt's R.txt limited to each AAR's own R.txt;
//  5. com/android/tools/test_config.properties tells Robolectric where they are
//     (android_resource_apk, android_merged_manifest, android_custom_package).

import org.apache.maven.artifact.handler.DefaultArtifactHandler
import groovy.xml.XmlSlurper
import java.util.zip.ZipFile

def t0 = System.currentTimeMillis()
def tLast = t0
def lap = { String what -> def now = System.currentTimeMillis(); log.info("android: ${what} (${now - tLast} ms)"); tLast = now }
def prop = { String k, String dflt -> (project.properties[k] ?: session.userProperties[k] ?: dflt) as String }
def basedir = project.basedir
def target = new File(project.build.directory)
def aapt = prop('android.aapt', 'aapt')
def frameworkRes = new File(prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk'))
def manifest = new File(basedir, prop('android.manifest', 'src/main/AndroidManifest.xml'))
def appRes = new File(basedir, 'src/main/res')
def appAssets = new File(basedir, 'src/main/assets')
def work = new File(target, 'android')
def rDir = new File(target, 'generated-sources/r')
work.mkdirs()

// ---------------------------------------------------------------- 0. sources in the build
// kotlinc has no excludes: the files of src/main/java not matched by the pom's android.sourceExcludes
// (left out for good) or android.sourcePending (not yet in), one glob a line, and the stand-ins in stubs/java are copied to target/src-main, which both
// compilers read. A file's path there is its path under src/main/java or stubs/java.
def srcMain = new File(target, 'src-main')
def excludes = prop('android.sourceExcludes', '').readLines()*.trim().findAll { it }
def matcher = { String pat -> java.nio.file.FileSystems.default.getPathMatcher('glob:' + pat.replace('/**/', '/{**/,}')) }
def excluded = excludes.collect(matcher)
def pending = prop('android.sourcePending', '').readLines()*.trim().findAll { it && !it.startsWith('<!--') }.collect(matcher)
// -Dandroid.sourceTry=pattern,pattern: bring pending files into this one build, to see whether they compile
def tried = prop('android.sourceTry', '').split(',')*.trim().findAll { it }.collect(matcher)
def keep = new HashSet<String>()
[new File(basedir, 'src/main/java'), new File(basedir, 'stubs/java')].findAll { it.directory }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        String rel = root.toPath().relativize(f.toPath()).toString()
        def path = java.nio.file.Paths.get(rel)
        if (root.name == 'java' && root.parentFile.name == 'main') {        // the lists name files of src/main/java
            if (excluded.any { it.matches(path) }) return
            if (pending.any { it.matches(path) } && !tried.any { it.matches(path) }) return
        }
        keep << rel
        File o = new File(srcMain, rel)
        if (!o.file || o.lastModified() != f.lastModified() || o.length() != f.length()) {
            o.parentFile.mkdirs(); o.bytes = f.bytes; o.lastModified = f.lastModified()
        }
    }
}
if (srcMain.directory) srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!keep.contains(srcMain.toPath().relativize(f.toPath()).toString())) f.delete()
}

if (!frameworkRes.file) fail("${frameworkRes} not found: apt-get install -y aapt android-framework-res")

def run = { List<String> cmd, File log ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).redirectOutput(log).start()
    int rc = p.waitFor()
    if (rc != 0) {
        def lines = log.readLines().findAll { !it.contains('ResourceType W') && it.trim() }
        fail("${cmd[0]} ${cmd[1]} failed (rc=${rc}); see ${log}\n" + lines.take(40).join('\n'))
    }
}

void fail(String msg) { throw new org.apache.maven.plugin.MojoExecutionException(msg) }

// ---------------------------------------------------------------- 1. AARs
def onClassPath = new DefaultArtifactHandler('aar')
onClassPath.addedToClasspath = true
onClassPath.extension = 'jar'
onClassPath.language = 'java'

def libs = []
project.artifacts.findAll { it.type == 'aar' }.sort { it.id }.each { a ->
    File aar = a.file
    File dir = new File(target, "aar/${a.groupId}/${a.artifactId}-${a.baseVersion}")
    File stamp = new File(dir, '.stamp')
    if (!stamp.file || stamp.text != "${aar.path} ${aar.lastModified()}") {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { z ->
            z.entries().each { e ->
                File f = new File(dir, e.name)
                if (!f.canonicalPath.startsWith(dir.canonicalPath)) fail("bad zip entry ${e.name} in ${aar}")
                if (e.directory) { f.mkdirs(); return }
                f.parentFile.mkdirs()
                f.withOutputStream { out -> out << z.getInputStream(e) }
            }
        }
        stamp.text = "${aar.path} ${aar.lastModified()}"
    }
    File classes = new File(dir, 'classes.jar')
    def libJars = (new File(dir, 'libs').listFiles() ?: []).findAll { it.name.endsWith('.jar') }.sort()
    if (libJars) {
        // an artifact has one file: merge libs/*.jar (e.g. emoji2's repackaged.jar) into one jar
        File merged = new File(dir, 'classes-and-libs.jar')
        if (!merged.file) {
            def seen = new HashSet<String>()
            new java.util.zip.ZipOutputStream(merged.newOutputStream()).withCloseable { zos ->
                ([classes] + libJars).findAll { it.file }.each { j ->
                    new ZipFile(j).withCloseable { z ->
                        z.entries().findAll { !it.directory && seen.add(it.name) }.each { e ->
                            zos.putNextEntry(new java.util.zip.ZipEntry(e.name))
                            zos << z.getInputStream(e)
                            zos.closeEntry()
                        }
                    }
                }
            }
        }
        classes = merged
    }
    if (classes.file) {
        a.file = classes
        a.artifactHandler = onClassPath
    }
    String pkg = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    File res = new File(dir, 'res')
    // has resources: any file outside values*/, or a values file with at least one named entry
    boolean hasRes = res.directory && res.listFiles().any { d ->
        d.listFiles().any { f -> !d.name.startsWith('values') || f.text =~ /<[a-z-]+ [^>]*name=/ }
    }
    File rtxt = new File(dir, 'R.txt')
    libs << [id: "${a.groupId}-${a.artifactId}", pkg: pkg, res: hasRes ? res : null, rtxt: rtxt, assets: new File(dir, 'assets'),
             needsR: hasRes || (rtxt.file && rtxt.length() > 0)]
}
lap("${libs.size()} AARs unpacked and on the class path, ${libs.count { it.res }} with resources")

// ---------------------------------------------------------------- 2. sanitize AAR res for aapt v1
// Everything aapt2 accepts but aapt v1 (Debian, API 29) rejects, in the AndroidX
// versions used here.  Applied to copies under target/android/aar-res/.
def macros = [:]
libs.findAll { it.res }.each { l ->
    l.res.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
        (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    } }
}
def expandMacros = { String s ->
    for (int i = 0; i < 10 && s.contains('@macro/'); i++)
        s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
    s
}
def sanitizeValues = { String s ->
    s = s.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')                    // <macro> (aapt2 only): inlined above
    s = s.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')           // <id/> tag
    s = s.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')  // format= on a framework attr
    s = s.replaceAll(/<dimen name="([^"]+)">\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen">$2</item>') // % dimens
    s
}
File sanRoot = new File(work, 'aar-res')
def sanitized = []
def attrFormats = [:]
libs.findAll { it.res }.each { l ->
    File out = new File(sanRoot, l.id)
    out.deleteDir()
    l.res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        String rel = l.res.toPath().relativize(f.toPath()).toString()
        File o = new File(out, rel); o.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
        String s = expandMacros(f.getText('UTF-8'))
        if (rel.startsWith('values')) s = sanitizeValues(s).replaceAll(/<attr format="([^"]*)" name="([^"]+)"/) { all, fmt, name ->
            // an attr that an earlier library defined with a format of its own: aapt v1 takes no second format
            def first = attrFormats.putIfAbsent(name, fmt)
            first == null || first == fmt ? all : "<attr name=\"${name}\""
        }
        else s = s.replace('"@id/', '"@+id/')                                                // forward @id refs
        o.setText(s, 'UTF-8')
    }
    sanitized << out
}

lap("AAR res sanitized into ${sanRoot}")

// ---------------------------------------------------------------- 3. stub for post-API-29 framework symbols
// names the framework-res.apk (API 29) knows
File fwList = new File(work, 'framework-29-symbols.txt')
if (!fwList.file || fwList.lastModified() < frameworkRes.lastModified()) {
    def dump = new File(work, 'framework-29-dump.txt')
    run([aapt, 'dump', 'resources', frameworkRes.path], dump)
    fwList.text = (dump.text =~ /spec resource 0x[0-9a-f]+ android:([a-z]+\/[A-Za-z0-9_.]+)/).collect { it[1] }.toSet().join('\n')
    dump.delete()
}
def known = fwList.readLines().toSet()
def used = new TreeSet<String>()
([appRes.directory ? appRes : null] + sanitized).findAll { it }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        String s = f.getText('UTF-8')
        (s =~ /[@?]android:([a-z]+)\/([A-Za-z0-9_.]+)/).each { used << "${it[1]}/${it[2]}".toString() }
        (s =~ /\?android:([A-Za-z0-9_]+)["<\s]/).each { used << "attr/${it[1]}".toString() }
        (s =~ /\bandroid:([A-Za-z0-9_]+)\s*=/).each { used << "attr/${it[1]}".toString() }
        (s =~ /name="android:([A-Za-z0-9_]+)"/).each { used << "attr/${it[1]}".toString() }
    }
}
def missing = used.findAll { !known.contains(it) }
List<String> includes = []
if (missing) {
    def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
    if (!androidAll) fail('android-all (provided) is needed to look up framework IDs')
    def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
    def xml = new StringBuilder('<resources>\n')
    def unknown = []
    missing.each { sym ->
        def (type, name) = sym.split('/')
        Integer id = null
        try { id = cl.loadClass("android.R\$${type}").getField(name.replace('.', '_')).getInt(null) } catch (Throwable ignored) {}
        if (id == null) { unknown << sym; return }
        xml << "  <public type=\"${type}\" name=\"${name}\" id=\"0x${Integer.toHexString(id).padLeft(8, '0')}\"/>\n"
        switch (type) {
            case 'attr':   xml << "  <attr name=\"${name}\" format=\"${name == 'lStar' ? 'float' : 'reference|string|integer|boolean|color|float|dimension|fraction'}\"/>\n"; break
            case 'color':  xml << "  <color name=\"${name}\">#ff000000</color>\n"; break
            case 'dimen':  xml << "  <dimen name=\"${name}\">0dp</dimen>\n"; break
            case 'string': xml << "  <string name=\"${name}\"></string>\n"; break
            case 'integer':xml << "  <integer name=\"${name}\">0</integer>\n"; break
            case 'bool':   xml << "  <bool name=\"${name}\">false</bool>\n"; break
            case 'style':  xml << "  <style name=\"${name}\"/>\n"; break
            default:       xml << "  <item type=\"${type}\" name=\"${name}\">#00000000</item>\n"
        }
    }
    xml << '</resources>\n'
    cl.close()
    if (unknown) fail("framework symbols neither in API 29 nor in android-all: ${unknown}")
    File stub = new File(work, 'framework-stub'); stub.deleteDir()
    new File(stub, 'res/values').mkdirs()
    new File(stub, 'res/values/public.xml').text = xml.toString()
    new File(stub, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    File stubApk = new File(work, 'framework-stub.apk')
    run([aapt, 'package', '-f', '-x', '-M', "${stub}/AndroidManifest.xml", '-S', "${stub}/res", '-F', stubApk.path], new File(work, 'aapt-stub.log'))
    includes += ['-I', stubApk.path]
    lap("${missing.size()} framework symbols newer than API 29 taken from android-all into a stub: ${missing.take(3)}...")
}
includes += ['-I', frameworkRes.path]

// ---------------------------------------------------------------- 4. aapt
File apk = new File(work, 'resources.ap_')
rDir.deleteDir(); rDir.mkdirs()
String appPkg = new XmlSlurper().parse(manifest).@package.text()
def extra = libs.findAll { it.needsR && it.pkg != appPkg }*.pkg.unique()
// android.rClasses=aapt : aapt writes a full R.java for every library package (--extra-packages)
// android.rClasses=rtxt : (default) aapt writes only the app's R.java + R.txt; each library's R.java is
//                         then written from it, limited to the symbols in the AAR's own R.txt (as AGP does)
boolean rFromAapt = prop('android.rClasses', 'rtxt') == 'aapt'
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path] + includes
if (appRes.directory) cmd += ['-S', appRes.path]
sanitized.each { cmd += ['-S', it.path] }          // first -S wins: app res overrides libraries
if (appAssets.directory) cmd += ['-A', appAssets.path]
libs.findAll { it.assets.directory }.each { cmd += ['-A', it.assets.path] }   // libraries' assets (phone-number metadata)
cmd += ['-J', rDir.path, '--output-text-symbols', work.path, '-F', apk.path]
if (extra && rFromAapt) cmd += ['--extra-packages', extra.join(':')]
run(cmd, new File(work, 'aapt.log'))
project.addCompileSourceRoot(rDir.path)
// the telemed SDK reads the app's own resources under its package: its R is the app's, renamed
File appR = new File(rDir, appPkg.replace('.', '/') + '/R.java')
File sdkR = new File(rDir, 'com/zenneto/telemedsdk/R.java'); sdkR.parentFile.mkdirs()
sdkR.text = appR.text.replaceFirst(/package [\w.]+;/, 'package com.zenneto.telemedsdk;')
lap("aapt package: ${apk.name}, R.java for ${appPkg}" + (rFromAapt ? " + ${extra.size()} library packages" : ''))

if (!rFromAapt) {
    def symbols = [:]                                   // "type name" -> [javaType, value] with the app's final IDs
    new File(work, 'R.txt').eachLine { l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.+)$/
        if (m) symbols["${m[0][2]} ${m[0][3]}".toString()] = [m[0][1], m[0][4]]
    }
    int written = 0, dropped = 0
    libs.findAll { it.needsR && it.pkg != appPkg }.groupBy { it.pkg }.each { pkg, group ->
        def byType = new TreeMap<String, TreeMap<String, List>>()
        group.each { l ->
            if (!l.rtxt.file) return
            l.rtxt.eachLine { line ->
                def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
                if (!m) return
                def v = symbols["${m[0][2]} ${m[0][3]}".toString()]
                if (v == null) { dropped++; log.debug("android: ${pkg}: ${m[0][2]}/${m[0][3]} not in the merged resources"); return }
                byType.computeIfAbsent(m[0][2]) { new TreeMap() }[m[0][3]] = v
            }
        }
        def src = new StringBuilder("/* generated by build/android.groovy from R.txt */\npackage ${pkg};\n\npublic final class R {\n")
        byType.each { type, entries ->
            src << "  public static final class ${type} {\n"
            entries.each { name, v ->
                src << (v[0] == 'int[]' ? "    public static final int[] ${name} = ${v[1]};\n" : "    public static final int ${name} = ${v[1]};\n")
            }
            src << "  }\n"
        }
        src << "}\n"
        File f = new File(rDir, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs(); f.text = src.toString()
        written++
    }
    lap("R.java for ${written} library packages written from their R.txt" +
        (dropped ? " (${dropped} symbols of older dependency versions no longer exist: left out, as AGP does)" : ''))
}

// ---------------------------------------------------------------- 5. Robolectric's build-system properties
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
// Robolectric 4.18.1 reads only these three keys (android_merged_assets is not read: assets come
// from the apk, see aapt -A); android_resource_apk alone was enough in a test, the manifest is
// then read from the apk.
def p = new Properties()
p['android_resource_apk'] = apk.absolutePath
p['android_merged_manifest'] = manifest.absolutePath
p['android_custom_package'] = appPkg
cfg.withWriter { p.store(it, 'written by build/android.groovy') }

log.info("android: done in ${System.currentTimeMillis() - t0} ms")
