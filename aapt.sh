# Builds the Android parts that Maven can't: the AARs' classes go into target/classes, aapt makes the
# R classes and the resource package, and Robolectric is told where they are.
set -e
cd target
P=
R=
for f in aar/*.aar; do
  d=${f%.aar}
  unzip -qo $f -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d classes; fi
  if [ -d $d/res ]; then R="$R -S $d/res"; fi
  P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
mkdir -p gen test-classes/com/android/tools
aapt package -f -m -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $R --auto-add-overlay \
  --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -F app.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $PWD/app.ap_ $(dirname $PWD)/src/main/AndroidManifest.xml \
  > test-classes/com/android/tools/test_config.properties
