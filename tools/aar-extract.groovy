// Extracts parts of every AAR the module depends on (transitively).
// properties: aar.extract.classes=true -> classes.jar + libs/*.jar contents into target/classes
//             aar.extract.res=true     -> res/, assets/, AndroidManifest.xml, R.txt into target/aar/<group>_<artifact>/
import java.util.zip.ZipFile
def p = project.properties
def doClasses = (p['aar.extract.classes'] ?: 'false').toBoolean()
def doRes = (p['aar.extract.res'] ?: 'false').toBoolean()
def classesDir = new File(project.build.outputDirectory)
def aarRoot = new File(project.build.directory, 'aar')
def copy = { zf, e, File f -> f.parentFile.mkdirs(); f.withOutputStream { os -> os << zf.getInputStream(e) } }
int n = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    n++
    new ZipFile(a.file).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.directory) return
            if (doClasses && (e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar')))) {
                new java.util.zip.ZipInputStream(zf.getInputStream(e)).withCloseable { zin ->
                    for (def je = zin.nextEntry; je != null; je = zin.nextEntry) {
                        if (je.directory || je.name.startsWith('META-INF/MANIFEST') || je.name ==~ /META-INF\/.*\.(SF|RSA|DSA)/) continue
                        def f = new File(classesDir, je.name); f.parentFile.mkdirs()
                        f.withOutputStream { os -> os << zin }   // '<<' reads to the end of the current entry
                    }
                }
            }
            if (doRes && (e.name.startsWith('res/') || e.name.startsWith('assets/') || e.name in ['AndroidManifest.xml', 'R.txt'])) {
                copy(zf, e, new File(aarRoot, "${a.groupId}_${a.artifactId}/${e.name}"))
            }
        }
    }
}
// aapt 1 predates some aapt2-only syntax of modern AARs: rewrite it in the extracted copies
if (doRes && aarRoot.exists()) {
    def valuesFiles = []
    def xmlFiles = []
    aarRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml') || !f.path.contains('/res/')) return
        xmlFiles << f
        if (f.parentFile.name.startsWith('values')) valuesFiles << f
    }
    // 1. <macro name="m">?attr/x</macro> (material >= 1.7): inline every @macro/m, drop the definitions
    def macros = [:]
    valuesFiles.each { f -> (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() } }
    int fixed = 0
    // 6. Debian's framework-res.apk is API 29: drop res folders for API 30 and up, and the API 31 attribute lStar
    def newer = []
    aarRoot.eachDirRecurse { d -> if (d.parentFile.name == 'res' && d.name ==~ /.*-v(3\d)(-.*)?/) newer << d }
    newer.each { it.deleteDir() }
    xmlFiles = xmlFiles.findAll { it.exists() }
    valuesFiles = valuesFiles.findAll { it.exists() }
    //    (a styleable's android:lStar becomes a local attr lStar; aapt-link.sh gives its index the old name too)
    xmlFiles.each { f ->
        def t = f.text
        if (t.contains('android:lStar')) {
            t = t.replaceAll(/\s*android:lStar="[^"]*"/, '').replace('<attr name="android:lStar"/>', '<attr name="lStar" format="float"/>')
            f.text = t; fixed++
        }
    }
    xmlFiles.each { f ->
        def t = f.text, o = t
        if (macros) {
            for (int i = 0; i < 5 && t.contains('@macro/'); i++)
                t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros.containsKey(name) ? macros[name] : all }
            t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
        }
        // 4. forward references to ids declared later (aapt2 accepts them, aapt 1 does not): @id/x -> @+id/x
        if (!(f in valuesFiles)) t = t.replace('"@id/', '"@+id/')
        if (f in valuesFiles) {
            // 2. <id name="x"/> shorthand -> <item type="id" name="x"/>
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            // 3. re-declared format on framework attrs (constraintlayout): <attr format="float" name="android:alpha"/>
            t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                 .replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
            // 5. <dimen name="x">30%</dimen> (aapt 1 allows fractions only as <item type="dimen">)
            t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%p?)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
            // 7. <dimen name="x">4</dimen>, a unitless number (aapt 1 takes it only as <item type="dimen" format="float">)
            t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+)<\/dimen>/, '<item name="$1" type="dimen" format="float">$2</item>')
        }
        if (t != o) { f.text = t; fixed++ }
    }
    log.info("aar-extract: rewrote ${fixed} res files for aapt 1 (${macros.size()} macros inlined)")
}
log.info("aar-extract: ${n} AARs (classes=${doClasses}, res=${doRes})")
