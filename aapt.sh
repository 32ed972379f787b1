# Run by Maven (generate-sources): unpacks each AAR that Maven copied to target/aar, puts its classes
# into target/classes, and makes R for the app's three packages and the AARs' from the manifest and res/.
set -e
cd target
mkdir -p classes generated-sources/r
res= packages=com.fenbebex.gb2018app:com.fenbebex.gboffline
for aar in aar/*.aar; do
    dir=${aar%.aar}
    mkdir -p $dir && (cd $dir && jar xf ../${aar#aar/})
    (cd classes && jar xf ../$dir/classes.jar)
    [ -d $dir/res ] && res="$res -S $dir/res"
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    --extra-packages $packages -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F app.ap_
