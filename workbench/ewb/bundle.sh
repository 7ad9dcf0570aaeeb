#!/bin/bash
# Build one plug-in (or fragment) folder into a bundle jar: compile its src/ against the workbench's
# plugins (and any extra jars), then jar META-INF/MANIFEST.MF, plugin.xml or fragment.xml, icons/ and
# the classes.
#   usage: bundle.sh BUNDLE_DIR PLUGINS_DIR OUT_JAR [extra classpath jar ...]
set -e
SRC=$(cd "$1" && pwd); P=$2; OUT=$3; shift 3
B=$(mktemp -d); trap 'rm -rf $B' EXIT
if [ -d $SRC/src ]; then
  javac --release 17 -nowarn -d $B -cp "$(ls $P/*.jar | tr '\n' ':')$(IFS=:; echo "$*")" $(find $SRC/src -name '*.java')
fi
for f in plugin.xml fragment.xml icons; do [ -e $SRC/$f ] && cp -r $SRC/$f $B/; done
jar cfm $OUT $SRC/META-INF/MANIFEST.MF -C $B .
