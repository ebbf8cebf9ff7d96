#!/usr/bin/env python3
"""Compute a flat, Gradle-like (highest version wins, type-agnostic) closure of Android deps.
usage: flatten-deps.py tools/android-deps.txt pom.xml [local-repo]
  (rewrites the part of pom.xml between <!-- BEGIN android-deps --> and <!-- END android-deps -->;
   any other output file name gets just the <dependency> lines)
top.txt: lines G:A:V (top-level libraries). Runs `mvn dependency:tree` (collect only: POMs, no jars)
on a scratch pom repeatedly until the set of G:A:V is stable, then writes <dependency> entries
(type aar|jar from each POM's <packaging>, all with exclusions *:*)."""
import os, re, subprocess, sys, tempfile
from functools import cmp_to_key
top, out = sys.argv[1], sys.argv[2]
repo = sys.argv[3] if len(sys.argv) > 3 else os.path.expanduser('~/.m2/repository')
def vkey(v): return [int(x) if x.isdigit() else x for x in re.split(r'[.-]', v)]
def cmpv(a, b):
    for x, y in zip(vkey(a), vkey(b)):
        if x == y: continue
        if type(x) == type(y): return -1 if x < y else 1
        return -1 if isinstance(x, str) else 1   # 1.0-rc < 1.0.1 ; good enough
    return len(vkey(a)) - len(vkey(b))
def maxv(*vs): return sorted(vs, key=cmp_to_key(cmpv))[-1]
def packaging(g, a, v):
    p = os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.pom')
    try: m = re.search(r'<packaging>\s*([^<\s]+)\s*</packaging>', open(p).read())
    except OSError: return 'jar'
    t = m.group(1) if m else 'jar'
    return 'jar' if t == 'bundle' else t
want = {}
order = []
edges = set()
pinned = set()
align = {}   # "align GROUP VERSION": every artifact of GROUP gets VERSION (like Gradle's BOM/constraints)
for line in open(top):
    line = line.split('#')[0].strip()
    if not line: continue
    if line.startswith('align '):
        _, g, v = line.split(); align[g] = v; continue
    g, a, v = line.split(':'); want[(g, a)] = v; pinned.add((g, a))
work = tempfile.mkdtemp(prefix='flatten-')
for it in range(40):
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{packaging(g,a,v)}</type></dependency>\n'
                   for (g, a), v in sorted(want.items()) if (g, a) in pinned or True)
    mgmt = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n'
                   for (g, a), v in sorted(want.items()) for t in ('aar', 'jar'))
    open(os.path.join(work, 'pom.xml'), 'w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>x</artifactId><version>1</version>
<dependencyManagement><dependencies>{mgmt}</dependencies></dependencyManagement><dependencies>{deps}</dependencies></project>''')
    r = subprocess.run(['mvn', '-B', '-q', f'-Dmaven.repo.local={repo}', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree',
                        '-Dverbose', '-DoutputFile=tree.txt'], cwd=work, capture_output=True, text=True)
    o = r.stdout + r.stderr
    m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', o)
    changed = False
    if m:
        for c in m.group(1).split(', '):
            g, a, t, v = c.split(' -> ')[-1].split(':')
            v = v.strip('[]').split(',')[0]
            if (g, a) not in pinned:
                nv = maxv(want.get((g, a), v), v)
                if want.get((g, a)) != nv: want[(g, a)] = nv; changed = True
        if not changed: sys.exit('unresolvable conflict: ' + m.group(0))
        continue
    if r.returncode: sys.exit(o)
    stack = []
    for line in open(os.path.join(work, 'tree.txt')).read().splitlines()[1:]:
        prefix = re.match(r'^[|+\\ -]*', line).group(0)
        depth = len(prefix) // 3
        body = re.sub(r'^[|+\\ -]*\(?', '', line)
        pga = tuple(body.split(' ')[0].split(':')[:2])
        del stack[depth - 1:]
        if stack: edges.add((stack[-1], pga))
        stack.append(pga)
        coord = body.split(' ')[0]
        p = coord.split(':')
        g, a, v = p[0], p[1], p[-2]
        vs = [v]
        m2 = re.search(r'version managed from ([^;)]+)', body)
        if m2: vs.append(m2.group(1).strip('[]()').split(',')[0])
        m3 = re.search(r'omitted for conflict with ([^;)]+)', body)
        if m3: vs.append(m3.group(1))
        if (g, a) not in order: order.append((g, a))
        if (g, a) in pinned: continue
        if g in align:
            if want.get((g, a)) != align[g]: want[(g, a)] = align[g]; changed = True
            continue
        nv = maxv(want.get((g, a), v), *vs)
        if want.get((g, a)) != nv: want[(g, a)] = nv; changed = True
    print(f'iteration {it}: {len(want)} artifacts', file=sys.stderr)
    if not changed: break
ex = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
# topological order, dependents before their dependencies (aapt: the first -S folder wins, as in Gradle a
# library's resources are overridden by those of libraries that depend on it); ties: first seen in the tree
seen_order = order + sorted(k for k in want if k not in order)
rank = {k: i for i, k in enumerate(seen_order)}
indeg = {k: 0 for k in seen_order}
for p_, c_ in edges:
    if p_ in indeg and c_ in indeg and p_ != c_: indeg[c_] += 1
import heapq
ready = [(rank[k], k) for k in seen_order if indeg[k] == 0]; heapq.heapify(ready); topo = []
while ready:
    _, k = heapq.heappop(ready); topo.append(k)
    for p_, c_ in edges:
        if p_ == k and c_ in indeg and c_ != k:
            indeg[c_] -= 1
            if indeg[c_] == 0: heapq.heappush(ready, (rank[c_], c_))
topo += [k for k in seen_order if k not in topo]      # cycles (should not happen): keep seen order
lines = []
for (g, a) in topo:
    v = want[(g, a)]; t = packaging(g, a, v)
    if t == 'pom': continue          # KMP umbrella POMs: no classes (their -jvm/-android artifacts are listed)
    lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                 + ('' if t == 'jar' else f'<type>{t}</type>') + f'{ex}</dependency>\n')
text = ''.join(lines)
if os.path.exists(out) and '<!-- BEGIN android-deps' in open(out).read():
    s = open(out).read()
    b = s.index('\n', s.index('<!-- BEGIN android-deps')) + 1
    e = s.rindex('\n', 0, s.index('<!-- END android-deps')) + 1
    open(out, 'w').write(s[:b] + text + s[e:])
else:
    open(out, 'w').write(text)
print(f'{len(lines)} dependencies written to {out}', file=sys.stderr)
