// Unpacks each AAR dependency, puts its classes.jar on the classpath and compiles all resources with aapt.
// Debian's aapt is older than the libraries' resource compiler, so their XML is brought to its dialect first.
def target = new File(project.build.directory)
def resDirs = [new File(project.basedir, 'src/main/res')]
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}.${a.artifactId}")
    def res = new File(dir, 'res')
    if (!dir.exists()) {
        ant.unzip(src: a.file, dest: dir)
        // libraries still built on the support library are moved to AndroidX first, as Android's build does
        def jar = new java.util.zip.ZipFile(new File(dir, 'classes.jar'))
        def old = jar.entries().any { e -> e.name.endsWith('.class') && new String(jar.getInputStream(e).bytes, 'ISO-8859-1').contains('android/support/') }
        jar.close()
        if (old) {
            def moved = new File(target, "jetified/${a.file.name}"); moved.parentFile.mkdirs()
            def pkg = 'com.android.tools.build.jetifier.processor.'
            def companion = { name -> Class.forName(pkg + name).getField('Companion').get(null) }
            def jetifier = companion('Processor').createProcessor4(
                    com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null, companion('TimestampsPolicy').getKEEP_PREVIOUS())
            jetifier.transform2([new com.android.tools.build.jetifier.processor.FileMapping(a.file, moved)] as Set, true, false)
            dir.deleteDir()
            ant.unzip(src: moved, dest: dir)
        }
        if (res.exists()) {
            // qualifiers newer than the framework that aapt links against name resources it lacks
            res.eachDir { d -> def v = (d.name =~ /-v(\d+)/); if (v.find() && (v.group(1) as int) > 29) d.deleteDir() }
            res.eachFileRecurse { f ->
                if (!f.name.endsWith('.xml')) return
                def t = f.text
                def u = t.readLines().findAll { !it.contains('android:lStar') }.join('\n')
                        .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                        .replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                if (f.parentFile.name.startsWith('layout')) u = u.replace('"@id/', '"@+id/')
                if (u != t) f.text = u
            }
        }
    }
    if (res.exists()) {
        resDirs << res
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
    a.file = new File(dir, 'classes.jar')
    def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
}
def gen = new File(target, 'generated-sources/r'); gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen.path,
           '-M', new File(project.basedir, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-F', new File(target, 'resources.ap_').path,
           '--extra-packages', packages.unique().join(':')]
resDirs.each { cmd += ['-S', it.path] }
def p = cmd.execute(); p.waitForProcessOutput(System.out, System.err)
if (p.exitValue() != 0) throw new RuntimeException('aapt failed')
// the framework here has no android:lStar, so its styleable index stands in for the library's own lStar
gen.eachFileRecurse { f ->
    if (f.name == 'R.java') f.text = f.text.replaceAll(/(public static final int ColorStateListItem_lStar\s*=\s*(\d+);)/,
            '$1 public static final int ColorStateListItem_android_lStar = $2;')
}
project.addCompileSourceRoot(gen.path)
def cfg = new File(target, 'classes/com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${new File(target, 'resources.ap_').path}\nandroid_merged_manifest=${new File(project.basedir, 'src/main/AndroidManifest.xml').path}\n"
