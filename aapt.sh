#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes go into target/classes),
# then runs Debian's aapt over the app's and the AARs' resources: R.java for each package
# into the gen dir given as $1, and the resource package target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
gen=$1
mkdir -p "$gen" target/classes
res=() packages=()
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J "$gen" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
