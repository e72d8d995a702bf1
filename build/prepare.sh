#!/bin/bash
# Build step run by Maven before compiling: unpacks the AARs (classes onto the class path,
# resources to aapt), copies the sources that compile (all of src/main/java less the ones
# listed in build/excluded-sources.txt), and runs Debian's aapt to make R and the resource
# table that Robolectric reads.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/generated-sources/r"

[ -f "$T/aars/arouter-api-1.5.2.aar" ] || java -cp "$T/jetifier/*" "$B/build/Jetify.java" \
  "$T/support-aars/arouter-api-1.5.2.aar" "$T/aars/arouter-api-1.5.2.aar"

res_args=() packages=io.rong.callkit
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar) d=$T/aar/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    out=$T/classes
    [[ $n == monitor-* ]] && out=$T/test-classes
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    # The three things aapt 1 refuses in the AARs' values.
    v=$d/res/values/values.xml
    [ -f "$v" ] && perl -0pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{(<attr\b[^>]*>)}{my $t=$1; $t=~s/\s*format="[^"]*"// if $t=~/name="android:/; $t}ge;
      s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{my ($o,$b,$c)=($1,$2,$3); my %s; $b =~ s/(\s*<attr\b[^>]*name="([^"]+)"[^>]*\/>)/$s{$2}++ ? "" : $1/ge; "$o$b$c"}gse;' "$v"
  fi
  if [ -d "$d/res" ]; then
    res_args+=(-S "$d/res")
    p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
    packages=$packages:$p
  fi
done

rm -rf "$T/src" && cp -r "$B/src/main/java" "$T/src"
while read -r line; do
  [ -n "$line" ] && [[ $line != \#* ]] && rm -f "$T/src/"$line
done < "$B/build/excluded-sources.txt"

assets=()
[ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.gb.ygbh
PROPS

# ARouter's route processor looks up the support-library Fragment, which Gradle's Jetifier
# would rename to androidx; an empty class of that name lets it run (no route is a fragment).
mkdir -p "$T/generated-sources/r/android/support/v4/app"
echo 'package android.support.v4.app; public class Fragment {}' > "$T/generated-sources/r/android/support/v4/app/Fragment.java"
