// Android build steps that Maven has no plugin for, run in generate-sources:
// 1. unpack each AAR, put its classes.jar (and libs/*.jar) on the class paths;
// 2. rewrite the library resources that aapt 1 cannot read;
// 3. make R for the app and each library package, and the resource APK, with Debian's aapt;
// 4. copy the sources that build/excluded-sources.txt does not leave out to target/src;
// 5. write the test config that Robolectric reads.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'com.melvonix.android.timeselfcare'
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

def unzip = { File zip, File dir ->
    if (new File(dir, '.done').exists()) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs() } else {
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << z.getInputStream(e) }
            }
        }
    }
    new File(dir, '.done').text = ''
}

// 1. AARs
def libraries = []   // [package, res dir, R.txt]
def extra = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    unzip(a.file, dir)
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = manifest.exists() ? (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    if (pkg && rtxt.exists() && rtxt.length() > 0) libraries << [pkg, res.exists() ? res : null, rtxt, dir]
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {   // an AAR with no code still needs a file on the path
        classes = new File(dir, 'empty.jar')
        if (!classes.exists()) new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
        def lib = new DefaultArtifact(a.groupId, "${a.artifactId}-${jar.name - '.jar'}", a.version, a.scope, 'jar', null, jarHandler)
        lib.file = jar
        extra << lib
    }
}
if (extra) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extra)
    project.artifacts = all
}

// 2. library resources that aapt 1 with the API-29 framework can read
def fixRes = { File res, File out ->
    if (new File(out.path + '.done').exists()) return out
    out.deleteDir()
    def ids = new TreeSet()
    res.eachDir { d ->
        def m = d.name =~ /-v(\d+)/
        if (m.find() && m.group(1).toInteger() > 29) return
        def od = new File(out, d.name); od.mkdirs()
        d.eachFile { f ->
            def text = f.name.endsWith('.xml') ? f.getText('UTF-8') : null
            if (text == null) { Files.copy(f.toPath(), new File(od, f.name).toPath()); return }
            (text =~ /@\+id\/([A-Za-z0-9_.]+)/).each { ids << it[1] }
            if (d.name.startsWith('values')) {
                text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                text = text.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                text = text.replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
                text = text.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
                text = text.replaceAll(/<dimen\s+name="([^"]+)"\s*>([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
            }
            new File(od, f.name).setText(text, 'UTF-8')
        }
    }
    def vd = new File(out, 'values'); vd.mkdirs()
    new File(vd, 'zz_declared_ids.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    new File(out.path + '.done').text = ''
    out
}

// 3. aapt
def gen = new File(target, 'generated-sources/r'); gen.deleteDir(); gen.mkdirs()
def out = new File(target, 'android'); out.mkdirs()
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-J', gen.path,
           '--output-text-symbols', out.path, '-F', new File(out, 'resources.ap_').path]
def appRes = new File(base, 'src/main/res')
if (appRes.exists()) cmd += ['-S', appRes.path]
libraries.each { lib -> if (lib[1]) cmd += ['-S', fixRes(lib[1], new File(lib[3], 'res-fixed')).path] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuffer(); def so = new StringBuffer()
proc.consumeProcessOutput(so, err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

// the app's R.txt gives each library's R its values
def symbols = [:]
new File(out, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) symbols["${m.group(2)}/${m.group(3)}"] = [m.group(1), m.group(4)]
}
libraries.collect { it[0] }.unique().findAll { it != appPackage }.each { pkg ->
    def types = new TreeMap()
    libraries.findAll { it[0] == pkg }.each { lib ->
        lib[2].eachLine { line ->
            def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
            if (!m.find()) return
            def s = symbols["${m.group(2)}/${m.group(3)}"]
            if (s) types.computeIfAbsent(m.group(2)) { new TreeMap() }[m.group(3)] = s
        }
    }
    def src = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    types.each { type, fields ->
        src << "  public static final class ${type} {\n"
        fields.each { name, s ->
            if (s[0] == 'int[]') src << "    public static final int[] ${name} = ${s[1]};\n"
            else src << "    public static final int ${name} = ${s[1]};\n"
        }
        src << "  }\n"
    }
    src << "}\n"
    def f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = src.toString()
}
project.addCompileSourceRoot(gen.path)

// 4. sources, less the files that the build leaves out
def excluded = new File(base, 'build/excluded-sources.txt')
def patterns = excluded.exists() ? excluded.readLines()*.trim().findAll { it && !it.startsWith('#') } : []
def matchers = patterns.collect { FileSystems.default.getPathMatcher("glob:" + it) }
def srcOut = new File(target, 'src')
srcOut.deleteDir()
[new File(base, 'src/main/java'), new File(base, 'stubs/lib')].findAll { it.exists() }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath())
        if (matchers.any { it.matches(rel) }) return
        def dest = new File(srcOut, rel.toString())
        dest.parentFile.mkdirs()
        Files.copy(f.toPath(), dest.toPath())
    }
}

// 5. Robolectric's test config
def tc = new File(target, 'test-classes/com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${new File(out, 'resources.ap_').path}\nandroid_custom_package=${appPackage}\n"
