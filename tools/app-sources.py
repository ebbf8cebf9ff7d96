#!/usr/bin/env python3
"""Lays out the first commit's files that the build compiles, as links under BUILDDIR/app-src.
usage: app-sources.py BASEDIR BUILDDIR
Reads tools/build-sources.txt (or the file that $BUILD_SOURCES names): one path a line, relative to src/main/java (a file, or a folder taken
with all below it); '!path' leaves a file or folder out again. The README names each file left out."""
import os, sys
base, build = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
src, out = os.path.join(base, 'src/main/java'), os.path.join(build, 'app-src')
inc, exc = [], []
for line in open(os.environ.get('BUILD_SOURCES') or os.path.join(base, 'tools/build-sources.txt'), encoding='utf-8'):
    line = line.split('#')[0].strip()
    if line:
        (exc if line.startswith('!') else inc).append(line.lstrip('!').rstrip('/'))
def under(rel, paths):
    return any(rel == p or rel.startswith(p + '/') for p in paths)
want = set()
for d, _, fs in os.walk(src):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), src)
        if f.endswith(('.kt', '.java')) and under(rel, inc) and not under(rel, exc):
            want.add(rel)
have = set()
for d, _, fs in os.walk(out):
    for f in fs:
        have.add(os.path.relpath(os.path.join(d, f), out))
for rel in have - want:
    os.remove(os.path.join(out, rel))
for rel in want - have:
    p = os.path.join(out, rel)
    os.makedirs(os.path.dirname(p), exist_ok=True)
    os.symlink(os.path.join(src, rel), p)
print(f'app-sources.py: {len(want)} files of src/main/java in the build')
