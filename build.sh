#!/usr/bin/env bash
# Build + test an Android (Compose) app with Maven, no Android SDK/Gradle:
#   1. mvn resolves the locked dependency list and copies the AARs   (mvn call 1)
#   2. each AAR's classes.jar (+ libs/*.jar) is unzipped into target/classes (test-scope AARs: target/test-classes)
#   3. Debian's aapt (API 29 framework) compiles app + library resources: R.java for the app and every
#      library package, and target/app.ap_ (resources.arsc + binary manifest) for Robolectric
#   4. mvn compiles the sources less README.md's left-out list, Kotlin (Compose + serialization plugins) and Java, runs Robolectric tests (mvn call 2)
# Usage: ./build.sh [maven goals/args, default: test]    e.g. ./build.sh test -Dtest=MainActivityTest
set -euo pipefail
cd "$(dirname "$0")"
PKG=org.telnelia.get_info
FW=/usr/share/android-framework-res/framework-res.apk
MVN="mvn -B -ntp ${MVN_ARGS:-}"     # MVN_ARGS: e.g. -o or -Dmaven.repo.local=...

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

rm -rf target/aar target/aar-x target/generated-sources/r target/classes target/test-classes target/src-main
# The sources both compilers read: src/main/java less the left-out list, which README.md shows between
# its left-out markers, one "path  # reason" a line (paths under src/main/java).
mkdir -p target/src-main && cp -r src/main/java/. target/src-main/
sed -n '/<!-- left-out:begin -->/,/<!-- left-out:end -->/p' README.md | sed -n 's/^\([^ #`<][^ ]*\) .*/\1/p' |
  while read -r f; do rm -f "target/src-main/$f"; done
$MVN -q dependency:copy-dependencies -DincludeTypes=aar -Dmdep.useSubDirectoryPerScope=true \
     -Dmdep.prependGroupId=true -DoutputDirectory=target/aar

mkdir -p target/classes target/test-classes target/generated-sources/r
S=(); PKGS=()
for aar in target/aar/*/*.aar; do
  x=target/aar-x/$(basename "$aar" .aar); mkdir -p "$x"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$x" 2>/dev/null || true
  dest=target/classes; [[ $aar == target/aar/test/* ]] && dest=target/test-classes
  for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -d "$dest" || [ "$(stat -c %s "$j")" -le 22 ]; }; done
  [[ $dest == target/test-classes ]] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" 2>/dev/null | head -1 || true)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$x/res" ]; then
    # aapt 1 (API 29) cannot take: <id name=".."/>, resource dirs for API 30+, android:lStar (API 31), which
    # becomes a local attr so that the field R.styleable.ColorStateListItem_android_lStar still exists
    rm -rf "$x"/res/*-v3[0-9] "$x"/res/*-v3[0-9]-*
    { grep -rlE '<id name=|android:lStar' "$x/res" || true; } | xargs -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#'
    S+=(-S "$x/res")
  fi
done

find target/classes -type f | sort > target/lib-classes.txt     # what tools/left_out.py keeps between rounds

# R.java for the app and (same ids) for every library package; the resource table Robolectric loads.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
     -I "$FW" -J target/generated-sources/r -F target/app.ap_ \
     --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

# Robolectric's build-system API (what the Android Gradle plugin would write)
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/app.ap_
android_custom_package=$PKG
EOF

$MVN "${@:-test}"
